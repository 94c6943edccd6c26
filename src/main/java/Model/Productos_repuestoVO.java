/*
 * Declares an empty public class in the Model package, without members.
 */
package Model;

public class Productos_repuestoVO {

}

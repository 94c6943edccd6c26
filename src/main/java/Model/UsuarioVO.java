/*
 * Declares an empty class, the user type passed to InterfaceSeguridad.Login.
 */
package Model;

public class UsuarioVO {

}

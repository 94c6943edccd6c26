/*
 * Subclasses DefaultTableModel without adding or overriding any member.
 */
package Util;

public class TableModel extends javax.swing.table.DefaultTableModel {

}

/*
 * Tests the commission detail dialog against the database named in db.properties. Each test
 * empties and reseeds the tables, inserts sales through venta, opens FormDetalleComision through
 * main with vendedor, start date and end date, then checks the static modelo and the total label.
 * Each test ends by closing the dialog with Escape, so that mostrada in the next test cannot
 * return a window left showing.
 */
package View;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;

public class ComisionPendienteTest {

    /**
     * Opens a new connection for each statement and binds valores in order to the 1-based
     * placeholders, so ejecutar(sql, 4567890, "JUAN") fills parameters 1 and 2; try-with-resources
     * closes both the statement and the connection.
     */
    static void ejecutar(String sql, Object... valores) throws Exception {
        Properties config = new Properties();
        config.load(ComisionPendienteTest.class.getResourceAsStream("/db.properties"));
        try (Connection c = DriverManager.getConnection(config.getProperty("url"), config.getProperty("usuario"), config.getProperty("clave"));
                PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
        }
    }

    // Una venta confirmada, vigente y con la comision sin cobrar
    static void venta(int id, int vendedor, String fecha, int comisionMoneda, double comision) throws Exception {
        // Values are positional, so their order must match the table's columns. Against the
        // expected row, 4567890 gives the client, CH123 the vehicle, 3 the payment form, 24 the
        // instalments, and the saldo 120000000 is the total 150000000 less the 30000000 delivered.
        ejecutar("INSERT INTO presupuesto_venta VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id, fecha, 4567890, "CH123",
                150000000, 30000000, 30000000, vendedor, 3, 24, 120000000, comision, comisionMoneda, 0, 0, 0);
        // Header row for the same id, which the dialog must also find for the sale to be listed.
        ejecutar("INSERT INTO ventacab VALUES (?, ?, ?, ?, ?, ?)", id, 1, 0, 1, 0, 0);
    }

    /**
     * Joins every row's value in column col with spaces and trims the trailing one, so a single
     * row "20" gives "20" and an empty table gives "".
     */
    static String columna(int col) {
        StringBuilder valores = new StringBuilder();
        for (int fila = 0; fila < FormDetalleComision.modelo.getRowCount(); fila++) {
            valores.append(FormDetalleComision.modelo.getValueAt(fila, col)).append(' ');
        }
        return valores.toString().trim();
    }

    static String totalGs(FormDetalleComision dialog) {
        // Relies on the dialog's layout: the total is the second component of the first panel, and
        // a different layout breaks the casts.
        return ((JLabel) ((JPanel) dialog.getContentPane().getComponent(0)).getComponent(1)).getText();
    }

    @Before
    public void datos() throws Exception {
        // Empties every table the tests touch, so the same sale ids and seed rows can be inserted
        // before each test.
        for (String tabla : new String[]{"ventacab", "presupuesto_venta", "clientes", "empleado", "productos"}) {
            ejecutar("DELETE FROM " + tabla);
        }
        // These seeds become the "JUAN PEREZ", "1 - ANA GOMEZ" and "TOYOTA HILUX" cells of the
        // expected row.
        ejecutar("INSERT INTO clientes VALUES (?, ?, ?)", 4567890, "JUAN", "PEREZ");
        ejecutar("INSERT INTO empleado VALUES (?, ?, ?), (?, ?, ?)", 1, "ANA", "GOMEZ", 2, "LUIS", "BENITEZ");
        ejecutar("INSERT INTO productos VALUES (?, ?)", "CH123", "TOYOTA HILUX");
    }

    @Test
    public void listaLasComisionesPendientesYSumaLasDeGuaranies() throws Exception {
        // Sale 10 carries its commission in currency 1 (guaranies), while sale 11 carries 350 in
        // currency 2 (dollars).
        venta(10, 1, "15/03/2026", 1, 1500000);
        venta(11, 1, "20/06/2026", 2, 350);
        FormDetalleComision dialog = FormDetalleComisionTest.abrir("1", "01/01/2026", "31/12/2026");
        assertEquals(2, FormDetalleComision.modelo.getRowCount());
        // Row order is not fixed, so the test finds the row of sale 10 and treats the other row as
        // sale 11.
        int fila = "10".equals(FormDetalleComision.modelo.getValueAt(0, 0)) ? 0 : 1;
        Object[] esperado = {"10", "15/03/2026", "4567890", "JUAN PEREZ", "CH123", "TOYOTA HILUX", "GUARANIES",
            "150.000.000,00", "30.000.000,00", "30.000.000,00", "1 - ANA GOMEZ", "CREDITO CON ENTREGA", "24",
            "120.000.000,00", "1.500.000,00", "0,00", "GUARANIES"};
        for (int col = 0; col < esperado.length; col++) {
            assertEquals(esperado[col], FormDetalleComision.modelo.getValueAt(fila, col));
        }
        // The dollar sale shows 0,00 in the guaranies column, and the total counts only guaranies:
        // 1.500.000,00 without the 350.
        assertEquals("0,00", FormDetalleComision.modelo.getValueAt(1 - fila, 14));
        assertEquals("350,00", FormDetalleComision.modelo.getValueAt(1 - fila, 15));
        assertEquals("DOLARES", FormDetalleComision.modelo.getValueAt(1 - fila, 16));
        assertEquals("1.500.000,00", totalGs(dialog));
        FormDetalleComisionTest.escape(dialog);
    }

    @Test
    public void noListaVentasFueraDeLasReglas() throws Exception {
        // Only sale 20 should remain: sale 21 belongs to seller 2, and sale 22 falls one day
        // before the range.
        venta(20, 1, "10/05/2026", 1, 100000);
        venta(21, 2, "10/05/2026", 1, 100000);
        venta(22, 1, "31/12/2025", 1, 100000);
        // Ventas 23 a 29: comision cobrada, borrada, cabecera borrada, sin confirmar, desistida, de tercero (dos columnas)
        Object[][] reglas = {{"presupuesto_venta SET prv_comisioncobrada = ? WHERE prv_id", 1},
            {"presupuesto_venta SET prv_borrado = ? WHERE prv_id", 1}, {"ventacab SET ven_borrado = ? WHERE ven_nropresupuesto", 1},
            {"ventacab SET ven_confirmado = ? WHERE ven_nropresupuesto", 0}, {"ventacab SET ven_desistioya = ? WHERE ven_nropresupuesto", 1},
            {"ventacab SET ven_tercero = ? WHERE ven_nropresupuesto", 1}, {"presupuesto_venta SET prv_tecero = ? WHERE prv_id", 1}};
        for (int i = 0; i < reglas.length; i++) {
            venta(23 + i, 1, "10/05/2026", 1, 100000);
            // Row i becomes, for example, UPDATE presupuesto_venta SET prv_comisioncobrada = ?
            // WHERE prv_id = ?, with 1 and 23 as its values.
            ejecutar("UPDATE " + reglas[i][0] + " = ?", reglas[i][1], 23 + i);
        }
        FormDetalleComision dialog = FormDetalleComisionTest.abrir("1", "01/01/2026", "31/12/2026");
        assertEquals("20", columna(0));
        // The total is the commission of sale 20 alone.
        assertEquals("100.000,00", totalGs(dialog));
        FormDetalleComisionTest.escape(dialog);
    }

    @Test
    public void vendedorVacioAvisaElErrorYNoListaNada() throws Exception {
        venta(30, 1, "10/05/2026", 1, 100000);
        // An empty vendedor makes main show an error dialog first; the test disposes it and then
        // looks for the form.
        FormDetalleComision.main(new String[]{"", "01/01/2026", "31/12/2026"});
        JDialog aviso = FormDetalleComisionTest.mostrada(JDialog.class);
        SwingUtilities.invokeAndWait(aviso::dispose);
        FormDetalleComision dialog = FormDetalleComisionTest.mostrada(FormDetalleComision.class);
        // Sale 30 matches the dates, yet the table stays empty and the total shows 0,00.
        assertEquals("", columna(0));
        assertEquals("0,00", totalGs(dialog));
        FormDetalleComisionTest.escape(dialog);
    }
}

/*
 * Helpers shared with ComisionPendienteTest open FormDetalleComision through main, wait for
 * windows to appear and close the dialog with Escape. The single test checks the seventeen column
 * headers when no arguments are given.
 */
package View;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class FormDetalleComisionTest {

    // Arranca el dialogo por main, como lo hace el usuario, y espera a que se muestre
    static FormDetalleComision abrir(String... args) throws Exception {
        FormDetalleComision.main(args);
        return mostrada(FormDetalleComision.class);
    }

    static <T extends Window> T mostrada(Class<T> clase) throws Exception {
        // Polls up to 100 times, 100 ms apart (about ten seconds), and returns the first showing
        // window of the given class.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (clase.isInstance(w) && w.isShowing()) {
                    return clase.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se mostro " + clase.getSimpleName());
    }

    static void escape(FormDetalleComision dialog) throws Exception {
        // Sends the Escape press to the static tabla on the event thread, then asserts that the
        // dialog is no longer displayable.
        SwingUtilities.invokeAndWait(() -> FormDetalleComision.tabla.dispatchEvent(new KeyEvent(FormDetalleComision.tabla,
                KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void muestraEncabezadosSinFilasYEscapeCierra() throws Exception {
        // With no arguments the dialog still opens, showing its headers and zero rows.
        FormDetalleComision dialog = abrir();
        String[] titulos = new String[FormDetalleComision.tabla.getColumnCount()];
        for (int i = 0; i < titulos.length; i++) {
            titulos[i] = FormDetalleComision.tabla.getColumnName(i);
        }
        assertArrayEquals(new String[]{"NRO VENTA", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "DETALLE",
            "MONEDA", "TOTAL", "ENTREGA MINIMA", "ENTREGADO", "VENDEDOR", "FORMA DE PAGO",
            "CANTIDAD CUOTA", "SALDO", "COMISION GUARANIES", "COMISION DOLARES", "MONEDA COMISION"}, titulos);
        assertEquals(0, FormDetalleComision.tabla.getRowCount());
        escape(dialog);
    }
}

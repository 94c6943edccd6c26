package Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class utGen {

    // Montos en guaranies: punto entre miles y coma antes de dos decimales (1.500.000,00)
    public String cambDecimal(double monto) {
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
        simbolos.setGroupingSeparator('.');
        simbolos.setDecimalSeparator(',');
        // The pattern forces two decimals and a leading zero, so 0.5 formats as 0,50.
        return new DecimalFormat("#,##0.00", simbolos).format(monto);
    }
}

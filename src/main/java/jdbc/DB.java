/*
 * Holds one static JDBC connection and the latest query result for the whole program. conecta must
 * run first and reads url, usuario and clave from the db.properties classpath resource; desconecta
 * closes that connection.
 */
package jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class DB {

    private static Connection conexion;
    public static ResultSet resultset;

    // Conecta a PostgreSQL con la url, usuario y clave de db.properties
    public static void conecta() throws Exception {
        Properties config = new Properties();
        try (InputStream in = DB.class.getResourceAsStream("/db.properties")) {
            config.load(in);
        }
        conexion = DriverManager.getConnection(config.getProperty("url"),
                config.getProperty("usuario"), config.getProperty("clave"));
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        // Each call overwrites the shared resultset, so a caller must finish reading the previous
        // result first.
        resultset = conexion.createStatement().executeQuery(sql);
    }

    public static void desconecta() throws SQLException {
        conexion.close();
    }
}

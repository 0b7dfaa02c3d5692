package core;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The company whose name and address head every report, read once from company.properties in
 * the working directory (keys compName, address and address1). If the file is missing, the error
 * is logged and the values stay null.
 */
public class CompSession {

    private String compName;
    private String address;
    private String address1;

    public CompSession() {
        Properties company = new Properties();
        // FileReader uses the platform default charset, so how letters outside ASCII in the file
        // are read depends on it.
        try (FileReader inFile = new FileReader("company.properties")) {
            company.load(inFile);
        } catch (IOException ex) {
            Logger.getLogger(CompSession.class.getName()).log(Level.SEVERE, null, ex);
        }
        // getProperty gives null for a key absent from the file, the same as for a missing file.
        compName = company.getProperty("compName");
        address = company.getProperty("address");
        address1 = company.getProperty("address1");
    }

    public String getCompName() {
        return compName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }
}

package de.torvonia.da.test.utils;

import java.util.HashMap;
import java.util.Map;

public class Testfall {
    private String testObject;
    private Map<String, String> bausteine;
    private String[] fehler;

    /**
     * @param testObj      vom Testdriver zu verarbeitender Baustein
     * @param dbs          alle als relevant angesehene DB (String, z.B. "DB40|DT |...")
     * @param fehlerArray  Fehler, die zu erwarten sind
     */
    public Testfall(String testObj, Map<String, String> dbs, String[] fehlerArray) {
        this.testObject = testObj;
        this.bausteine = new HashMap<>(dbs);

        this.fehler = new String[fehlerArray.length];
        int i = 0;
        for (String s : fehlerArray) {
            this.fehler[i++] = s;
        }
    }

    public String getTestObject() {
        return this.testObject;
    }

    /**
     * Keys by the first four characters, e.g. "DB40|DT |..." is stored under "DB40". Returns the
     * replaced entry or null, and throws if db is shorter than four characters.
     */
    public String addBaustein(String db) {
        return bausteine.put(db.substring(0, 4), db);
    }

    public String getBaustein(String name) {
        return bausteine.get(name);
    }

    public Map<String, String> getBausteine() {
        return bausteine;
    }

    public String[] getExpectedFehler() {
        return this.fehler;
    }
}

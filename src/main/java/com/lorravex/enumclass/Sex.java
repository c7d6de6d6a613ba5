/*
 * Maps sex between its display name and a numeric code (0 secret, 1 male, 2 female) in both
 * directions, falling back to secret when nothing matches.
 */
package com.lorravex.enumclass;

/**
 * @Name: Sex
 * @Description: 性别
 */
public enum Sex {
    secret("保密", 0),male("男", 1), female("女", 2);

    private String name;
    private int code;

    Sex(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * An unknown code, such as 5, finds no match and returns the secret label.
     */
    public static String getSexByCode(int code) {
        for (Sex sex : Sex.values()) {
            if (sex.code == code) {
                return sex.name;
            }
        }
        return Sex.secret.name;
    }

    /**
     * Calls equals on name, so a null argument throws NullPointerException instead of falling back
     * to 0.
     */
    public static int getCodeBySex(String name) {
        for (Sex sex : Sex.values()) {
            if (name.equals(sex.name)) {
                return sex.code;
            }
        }
        return Sex.secret.code;
    }
}

/*
 * Maps the lowercase status strings used on the wire to enum constants, both for Gson through each
 * @SerializedName and by hand through getCrmStatus. toString returns that same string, so a
 * constant prints in its wire form.
 */
package com.sellano.app.legalleads.model.data;

import com.google.gson.annotations.SerializedName;

public enum  CrmStatus {

    @SerializedName("all")
    ALL("all"),
    @SerializedName("new")
    NEW("new"),
    @SerializedName("in progress")
    IN_PROGRESS("in progress"),
    @SerializedName("not contacted")
    NOT_CONTACTED("not contacted"),
    @SerializedName("hired")
    HIRED("hired"),
    @SerializedName("not hired")
    NOT_HIRED("not hired"),
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("credited")
    CREDITED("credited"),
    @SerializedName("denied")
    DENIED("denied"),
    @SerializedName("cold")
    COLD("cold");

    private final String name;

    CrmStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Scans values() in declaration order and returns the first exact match. An unknown or null
     * name falls back to ALL instead of throwing; for example "Hired" gives ALL because equals is
     * case-sensitive.
     */
    public static CrmStatus getCrmStatus(String name) {
        for (int i = 0; i < values().length; i++) {
            CrmStatus status = values()[i];
            if (status.getName().equals(name)) {
                return status;
            }
        }
        return ALL;
    }
}

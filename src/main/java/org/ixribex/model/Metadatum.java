package org.ixribex.model;

/**
 * <p>
 * One key and value of a conversation's metadata.
 * </p>
 * 
 */
public class Metadatum extends The86Object {

    /**
     * Key and value are both kept as strings; either is null when absent.
     */
    private String key;

    private String value;

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

}

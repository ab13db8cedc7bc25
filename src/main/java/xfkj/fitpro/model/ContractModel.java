/*
 * Holds a contact's id, name, number and SOS flag with plain getters and setters and no checks;
 * the contact row flips the flag and saves the list.
 */
package xfkj.fitpro.model;

/**
 * A phone contact kept for syncing to the watch's contact list.
 */
public class ContractModel {
    /**
     * Row id, set by the database on insert.
     */
    private Long id;
    /**
     * Name shown for the contact.
     */
    private String name;
    /**
     * Phone number as entered.
     */
    private String number;
    /**
     * True when the contact is the watch's emergency (SOS) number.
     */
    private boolean sos;

    /**
     * Leaves id and both texts null and sos false.
     */
    public ContractModel() {
    }

    public ContractModel(Long id, String name, String number, boolean sos) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.sos = sos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Boolean getter named getSos; the contact row reads it to pick the label and colour.
     */
    public boolean getSos() {
        return sos;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }
}

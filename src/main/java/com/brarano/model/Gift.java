/*
 * Describes one gift with id, name, price, icon and count, optionally receive_mi_currency and
 * svga, plus a checked flag that callers toggle. The three constructors each extend the previous
 * parameter list; fields a constructor omits stay null, so getSvga returns null unless the
 * seven-argument form was used, and getReceive_mi_currency returns null after the five-argument
 * form.
 */
package com.brarano.model;

public class Gift {
    private String id;
    private String name;
    private String price;
    private String icon;
    private String svga;
    private String send_count;
    private String receive_mi_currency;
    /**
     * Primitive, so every new Gift starts unchecked whichever constructor is used.
     */
    private boolean checked;

    public Gift(String id, String name, String price, String icon, String send_count) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.send_count = send_count;
    }

    public Gift(String id, String name, String price, String icon, String send_count, String receive_mi_currency) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.send_count = send_count;
        this.receive_mi_currency = receive_mi_currency;
    }

    public Gift(String id, String name, String price, String icon, String send_count, String receive_mi_currency, String svga) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.send_count = send_count;
        this.receive_mi_currency = receive_mi_currency;
        this.svga = svga;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public String getSvga() {
        return svga;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns send_count; the getter name differs from the field name, so there is no
     * getSend_count.
     */
    public String getCount() {
        return send_count;
    }

    public String getReceive_mi_currency() {
        return receive_mi_currency;
    }
}

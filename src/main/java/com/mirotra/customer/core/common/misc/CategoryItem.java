/*
 * Holds one catalog category entry: a fixed id and owner, plus a label and a position and quantity
 * that callers may change after construction. The two-argument constructor leaves label null and
 * position and quantity at 0.
 */
package com.mirotra.customer.core.common.misc;

public class CategoryItem {
    private final String id;
    private final catalog.ItemOwner owner;

    private int position;
    private String label;
    private int quantity;

    public CategoryItem(String categoryId, String label, int position, catalog.ItemOwner owner) {
        this.id = categoryId;
        this.label = label;
        this.position = position;
        this.owner = owner;
    }

    public CategoryItem(String categoryId, catalog.ItemOwner owner) {
        this.id = categoryId;
        this.owner = owner;
    }

    public catalog.ItemOwner getOwner() {
        return owner;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * No range check: any int, negative included, is stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

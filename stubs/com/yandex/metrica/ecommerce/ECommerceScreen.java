/*
 * Stand-in for AppMetrica's e-commerce screen (com.yandex.android:mobmetricalib, not served here).
 */
package com.yandex.metrica.ecommerce;

import java.util.List;

public class ECommerceScreen {
    private String name;
    private List<String> categoriesPath;

    public ECommerceScreen setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceScreen setCategoriesPath(List<String> categoriesPath) {
        this.categoriesPath = categoriesPath;
        return this;
    }
}

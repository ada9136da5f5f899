/*
 * Pairs each contact kind with its label string and input layout. Each constant creates the
 * matching ValueHolder for a view inflated from that layout.
 */
package com.mirotra.customer.core.profile.utils;

import android.view.View;

import com.mirotra.customer.R;

public enum ContactInputType {
    PHONE(R.string.phone, R.layout.input_phone2_item) {
        @Override
        public ValueHolder getValueHolder(View root) {
            return new PhoneValueHolder(root);
        }
    },
    EMAIL(R.string.email, R.layout.input_email_item) {
        @Override
        public ValueHolder getValueHolder(View root) {
            return new EmailValueHolder(root);
        }
    };

    public final int nameRes;

    public final int layoutRes;

    ContactInputType(int nameRes, int layoutRes) {
        this.nameRes = nameRes;
        this.layoutRes = layoutRes;
    }

    /**
     * The root must hold the view IDs that the created holder looks up in its constructor, so it
     * should come from this constant's layoutRes.
     */
    public abstract ValueHolder getValueHolder(View root);
}

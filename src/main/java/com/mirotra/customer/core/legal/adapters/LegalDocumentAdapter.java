/*
 * Turns a list of legal documents into a flat list of rows for a RecyclerView, then appends the
 * app version and the install source. Each Item carries a ViewType whose numeric id is what the
 * RecyclerView sees as the view type. onCreateViewHolder maps that id back to the enum to choose
 * the layout and holder, and onBindViewHolder hands the Item at that position to the holder. Taps
 * on document rows go to the ItemOwner passed in.
 */
package com.mirotra.customer.core.legal.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.adapters.BaseViewHolder;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.InstallSourceProvider;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.legal.models.LegalDocument;
import callbacks.ItemOwner;

import java.util.ArrayList;
import java.util.List;

public class LegalDocumentAdapter extends RecyclerView.Adapter {
    private List<Item> items;
    private ItemOwner<LegalDocument> listener;
    public LegalDocumentAdapter(List<LegalDocument> LegalDocuments, ItemOwner<LegalDocument> listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        // When the tenant policy is present it gets its own captioned section, and the other
        // documents follow under a second caption; e.g. [A, TENANT_POLICY, B] gives choice
        // caption, TENANT_POLICY, agreements caption, A, B, then the version and install-source
        // rows.
        if (containsTenantPolicy(LegalDocuments)) {
            items.add(new Item(R.string.tenant_legal_caption_choice));
            items.add(new Item(LegalDocument.TENANT_POLICY));
            // Removes the policy from the passed-in list itself, so the loop below does not show
            // it twice; the caller's list changes too.
            LegalDocuments.remove(LegalDocument.TENANT_POLICY);
            items.add(new Item(R.string.legal_caption_agreements));
            for (LegalDocument LegalDocument : LegalDocuments) {
                items.add(new Item(LegalDocument));
            }
        } else{
            for (LegalDocument LegalDocument : LegalDocuments) {
                items.add(new Item(LegalDocument));
            }
        }

        String VERSION_APP = "3.29.4";
        int VERSION_CODE_APP = 1206;
        // Formats the settings_version string with the version name and code, here 3.29.4 and
        // 1206.
        items.add(new Item(String.format(StringResources.getString(R.string.settings_version), VERSION_APP, VERSION_CODE_APP)));
        // Starts empty so that any exception while reading or lower-casing the installer name is
        // logged, and the row below falls back to the manual-install text.
        String source = "";
        try {
            source = InstallSourceProvider.getInstallerPackage().toLowerCase();
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (source.isEmpty()) {
            items.add(new Item("The app is installed manually"));
        } else {
            items.add(new Item(getInstallSource(source)));
        }

        notifyDataSetChanged();
    }

    /**
     * Checks the lower-cased installer name for known store package names in this order and
     * returns the first match's label; e.g. "com.android.vending" gives "Install source Google
     * Play", and an unmatched name is shown after "Unknown source: ".
     */
    @NonNull
    public static String getInstallSource(String source) {
        String YUM_POS_RU_STORE_TAG = "ru.vk.store";
        String installSource;
        if (source.contains("com.huawei.appmarket")) {
            installSource = "Install source AppGallery";
        } else if (source.contains("com.android.vending")) {
            installSource = "Install source Google Play";
        } else if (source.contains(YUM_POS_RU_STORE_TAG)) {
            installSource = "Источник установки RuStore";
        } else {
            installSource = "Unknown source: " + source;
        }
        return installSource;
    }

    private boolean containsTenantPolicy(List<LegalDocument> LegalDocuments) {
        for (LegalDocument LegalDocument : LegalDocuments) {
            if(LegalDocument.equals(LegalDocument.TENANT_POLICY)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Each constructor fills one content field and fixes the view type, which decides what the
     * holder reads: the document, a title resource for a header, or plain text for the version and
     * install-source rows.
     */
    @SuppressWarnings("WeakerAccess")
    class Item {
        final ViewType viewType;
        int titleRes;
        LegalDocument LegalDocument;
        String text;

        Item(LegalDocument LegalDocument) {
            this.LegalDocument = LegalDocument;
            viewType = ViewType.DOCUMENT;
        }

        Item(int titleRes) {
            this.titleRes = titleRes;
            viewType = ViewType.HEADER;
        }

        Item(String text) {
            this.text = text;
            this.viewType = ViewType.VERSION_APP;
        }
    }

    /**
     * VERSION_APP reuses the document layout but binds plain text and sets no click listener.
     */
    enum ViewType {
        HEADER(R.layout.legal_documents_item_header) {
            @Override ItemViewHolder getViewHolder(View v, LegalDocumentAdapter adapter) {
                return new HeaderViewHolder(v);
            }
        },
        DOCUMENT(R.layout.legal_documents_item) {
            @Override ItemViewHolder getViewHolder(View v, LegalDocumentAdapter adapter) {
                return new DocumentViewHolder(v, adapter);
            }
        },
        VERSION_APP(R.layout.legal_documents_item) {
            @Override ItemViewHolder getViewHolder(View v, LegalDocumentAdapter adapter) {
                return new VersionViewHolder(v);
            }
        };

        @LayoutRes
        final int layoutRes;
        /**
         * Ids are handed out in declaration order, so HEADER is 0, DOCUMENT 1 and VERSION_APP 2.
         * The counter lives in a nested class because an enum constant's initializer may not read
         * the enum's own non-constant static fields.
         */
        final int id = IdCounter.nextId++;

        ViewType(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
        }

        abstract ItemViewHolder getViewHolder(View v, LegalDocumentAdapter adapter);

        private static class IdCounter {
            public static int nextId = 0;
        }

        /**
         * Returns null when no constant has that id.
         */
        public static ViewType getById(int id) {
            for (ViewType vt : ViewType.values()) {
                if (id == vt.id) {
                    return vt;
                }
            }
            return null;
        }
    }

    static class DocumentViewHolder extends ItemViewHolder {
        private final LegalDocumentAdapter adapter;
        TextView textView;

        DocumentViewHolder(View view, LegalDocumentAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }

        @Override
        protected void init() {
            textView = findView(R.id.tv_text);
        }

        /**
         * The click listener is set again on every bind because holders are reused for other rows,
         * and the lambda captures the current item's document.
         */
        @Override
        void bind(Item item) {
            textView.setText(item.LegalDocument.nameRes);

            textView.setOnClickListener((v) -> DocumentViewHolder.this.adapter.listener.accept(item.LegalDocument));
        }
    }

    static class VersionViewHolder extends ItemViewHolder {
        TextView textView;

        VersionViewHolder(View view) {
            super(view);
        }

        @Override
        protected void init() {
            textView = findView(R.id.tv_text);
        }

        @Override
        void bind(Item item) {
            textView.setText(item.text);
        }
    }

    static class HeaderViewHolder extends ItemViewHolder {
        TextView textView;

        HeaderViewHolder(View view) {
            super(view);
        }
        @Override
        protected void init() {
            // Header rows use the caption view from the header layout instead of tv_text.
            textView = findView(R.id.caption);
        }

        @Override
        void bind(Item item) {
            textView.setText(item.titleRes);
        }
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the enum's own id rather than its ordinal; onCreateViewHolder uses the same id
        // to find the constant.
        return items.get(i).viewType.id;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ViewType viewType = ViewType.getById(type);
        return viewType.getViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType.layoutRes, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * Base for all row holders; each subclass looks up its text view in init and fills it from an
     * Item in bind.
     */
    static abstract class ItemViewHolder extends BaseViewHolder {
        ItemViewHolder(View view) {
            super(view);
        }

        abstract void bind(Item item);

    }
}

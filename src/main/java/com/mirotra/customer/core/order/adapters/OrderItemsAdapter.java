/*
 * Adapts a list of ListItem rows for an AdapterView, inflating a layout chosen by each item's type
 * and filling in its icon, title and subtitle views. Observers registered through
 * registerDataSetObserver are held in one DataSetObservable. The adapter keeps a reference to the
 * list it was given, so callers that change that list must call notifyDataChanged or
 * notifyDataInvalidated themselves.
 */
package com.mirotra.customer.core.order.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.misc.ListItem;

import java.util.List;

public class OrderItemsAdapter implements ListAdapter {

    private final DataSetObservable observable = new DataSetObservable();
    private final FragmentActivity context;
    private final List<ListItem> items;

    public OrderItemsAdapter(FragmentActivity context, List<ListItem> items) {
        this.context = context;
        this.items = items;
    }

    public void notifyDataChanged() {
        this.observable.notifyChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    public void notifyDataInvalidated() {
        this.observable.notifyInvalidated();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // The type's ordinal doubles as the view type, and it stays below getViewTypeCount because
        // that returns the number of ListItemType constants.
        return this.items.get(position).getType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = this.items.get(position);

        // A recycled view is reused as it is; ListView only passes back views of the same view
        // type, so the layout chosen from the type still matches.
        if (convertView == null) {
            LayoutInflater layoutinflater = LayoutInflater.from(this.context);
            convertView = layoutinflater.inflate(item.getType().layoutRes, parent, false);
        }

        // Disabled items get the disabledItem colour as background, but this is visual only, since
        // isEnabled returns true for every position.
        convertView.setBackgroundResource(item.enabled ? R.color.white : R.color.disabledItem);

        // The value from getSelectedIndex is used as a drawable resource id: zero or below hides
        // the image, and a positive value is shown tinted with the dark colour.
        int iconRes = item.getSelectedIndex();
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        if (iconRes > 0) {
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(DrawableHelper.getTintedDrawable(iconRes, R.color.dark));
        } else {
            img.setVisibility(View.GONE);
        }

        TextView textTitle = convertView.findViewById(R.id.text_title);
        textTitle.setText(item.getLabel());

        TextView textSubtitle = convertView.findViewById(R.id.text_subtitle);
        String subtitle = item.getSubtitle();
        // A null or empty subtitle hides the view, so a recycled row does not keep showing an
        // older subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            textSubtitle.setVisibility(View.GONE);
        } else {
            textSubtitle.setText(subtitle);
            textSubtitle.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return ListItem.ListItemType.values().length;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }
}

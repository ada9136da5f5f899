/*
 * Shows one menu modifier in a bottom sheet: photo, name, subtitle, nutrition, price and
 * description, with either a select button or a plus/minus quantity stepper depending on the
 * plural flag. newInstance writes the modifier and the store as JSON into the arguments. onCreate
 * parses them back into a ModifierItemVo and a StoreFullDto, and onViewCreated binds them to the
 * views. Every button tap goes through resultCallback, whose reply lambda sets the quantity, the
 * button states and whether the sheet closes. Tapping a loaded photo opens PhotoViewer, and this
 * fragment supplies the PhotoPlace that the viewer asks for through getPlaceForPhoto.
 */
package com.mirotra.customer.core.store.fragments;

import analytics.Analytics;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.views.ImageViewReceiver;
import com.mirotra.customer.core.common.views.PhotoViewer;
import com.mirotra.customer.core.store.misc.ModifierListItem;
import com.mirotra.customer.core.store.network.dtos.ImageDto;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;
import com.mirotra.customer.core.store.vo.ModifierItemVo;

import java.util.ArrayList;
import java.util.List;

import callbacks.GiftItemVisitor;

/**
 * Serves as the PhotoViewer place provider so the viewer can find the on-screen image it opens
 * from and closes back to.
 */
public class ModifierItemFragment extends BottomSheetDialogFragment implements PhotoViewer.PlaceProvider {

    public static final String TAG = "ModifierItemFragment";

    /**
     * Used only to read the tenant currency when formatting the price.
     */
    private StoreFullDto store;

    private ImageView imageView;
    private TextView placeholderView;
    private TextView nameView;
    private TextView subtitleView;
    private LinearLayout caloriesLayout;
    private TextView caloriesView;
    private TextView proteinView;
    private TextView fatView;
    private TextView carbohydrateView;
    private TextView priceView;
    private TextView descriptionView;
    private LinearLayout pluralLayout;
    private TextView quantityView;
    private AppCompatButton minusButton;
    private AppCompatButton plusButton;
    private View imageContainer;
    private View selectButton;

    /**
     * Built lazily on the first photo open as a one-entry list holding the modifier's image.
     */
    private List<ImageDto> images;
    /**
     * Index passed to the viewer on open; the close action updates it from the image the viewer
     * closed on.
     */
    private int imageIndex;

    private ModifierItemVo modifierItem;
    /**
     * When true, the quantity stepper is shown and the select button is hidden; when false, the
     * reverse.
     */
    private boolean isPlural = false;

    /**
     * Created again on every openPhotoViewer call and returned by getPlaceForPhoto for index 0.
     */
    private PhotoViewer.PhotoPlace photoPlace;

    /**
     * Not stored in the arguments, so after the fragment is recreated this is null and the buttons
     * close the sheet instead.
     */
    private GiftItemVisitor resultCallback;

    /**
     * Serializes the related modifier if there is one, else the common one, and stores a flag
     * saying which. onCreate uses that flag to parse the JSON back with the matching DTO class.
     * The callback is kept only in a field, not in the bundle.
     */
    public static ModifierItemFragment newInstance(ModifierListItem item, GiftItemVisitor modifierCallback, StoreFullDto store, boolean isPlural) {
        ModifierItemFragment modifierItemFragment = new ModifierItemFragment();
        Bundle bundle = new Bundle();
        Object modifier = item.relatedModifier;
        if (modifier == null) {
            modifier = item.commonModifier;
        }
        bundle.putString("menuModifier", JsonUtils.getGson().toJson(modifier));
        bundle.putBoolean("is_related_modifier", item.relatedModifier != null);
        bundle.putBoolean("is_plural", isPlural);
        bundle.putString("store_dto", JsonUtils.getGson().toJson(store));

        modifierItemFragment.setArguments(bundle);
        modifierItemFragment.resultCallback = modifierCallback;
        return modifierItemFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Once the dialog is shown, finds the sheet container, sets a full-screen peek height, and
        // attaches a callback that closes the sheet as soon as the user drags it.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        DialogInterface.OnShowListener onShowListener = dialog1 -> {

            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);

            final BottomSheetBehavior.BottomSheetCallback callback = new ModifierSheetCallback(this);

            if (bottomSheet != null) {
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The peek height is the whole display height in pixels, for example 2400 on a
                // 2400 px tall screen, so the collapsed state already shows the full sheet.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.addBottomSheetCallback(callback);
            }
        };

        dialog.setOnShowListener(onShowListener);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones written in newInstance.
            String json = bundle.getString("menuModifier");
            boolean isRelated = bundle.getBoolean("is_related_modifier");
            isPlural = bundle.getBoolean("is_plural");
            String dtoJson = bundle.getString("store_dto");
            // With no modifier JSON, modifierItem stays null and onViewCreated skips all binding,
            // so the sheet shows only its layout defaults.
            if (!TextUtils.isEmpty(json)) {
                // Both DTO types are turned into the same ModifierItemVo, so the rest of the
                // fragment does not care which kind it was.
                if (isRelated) {
                    MenuRelatedModifierResponseDto dto = JsonUtils.getGson().fromJson(json, MenuRelatedModifierResponseDto.class);
                    if (dto != null) {
                        modifierItem = new ModifierItemVo(dto);
                    }
                } else {
                    MenuCommonModifierResponseDto dto = JsonUtils.getGson().fromJson(json, MenuCommonModifierResponseDto.class);
                    if (dto != null) {
                        modifierItem = new ModifierItemVo(dto);
                    }
                }
            }
            if (!TextUtils.isEmpty(dtoJson)) {
                store = JsonUtils.getGson().fromJson(dtoJson, StoreFullDto.class);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modifier_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent("mirotra.customer.menuItem.details");

        imageView = view.findViewById(R.id.modifier_item_photo);
        imageContainer = view.findViewById(R.id.clDishPhoto);
        nameView = view.findViewById(R.id.modifier_item_name);
        subtitleView = view.findViewById(R.id.tvDishWeightValue);
        caloriesLayout = view.findViewById(R.id.llNutrients);
        caloriesView = view.findViewById(R.id.tvDishKcalValue);
        proteinView = view.findViewById(R.id.tvDishProteinValue);
        fatView = view.findViewById(R.id.tvDishFatValue);
        carbohydrateView = view.findViewById(R.id.tvDishCarbohydratesValue);
        placeholderView = view.findViewById(R.id.modifier_item_placeholder);
        priceView = view.findViewById(R.id.tvDishPrice);
        descriptionView = view.findViewById(R.id.tvDishDescription);
        selectButton = view.findViewById(R.id.btnAddToCart);
        // The select button always reports an increment. The reply marks it selected while the
        // quantity is above zero and closes the sheet when a refresh is requested.
        selectButton.setOnClickListener(v -> {
            if (closedWithoutCallback()) return;
            // The reply passes the new quantity, whether adding more is still allowed, and whether
            // the sheet should close.
            resultCallback.call(true, (quantity, showAdd, isTriggerRefresh) -> {
            selectButton.setSelected(quantity > 0);
            if (isTriggerRefresh) {
                dismiss();
            }
            });
        });
        pluralLayout = view.findViewById(R.id.llQuantity);
        quantityView = view.findViewById(R.id.tvQuantityValue);
        minusButton = view.findViewById(R.id.btnMinus);
        // Passing false makes the callback treat this as a decrement. For example, a reply with
        // quantity 0 disables minus and shows "0".
        minusButton.setOnClickListener(v -> {
            if (closedWithoutCallback()) return;
            resultCallback.call(false, (quantity, showAdd, isTriggerRefresh) -> {
            minusButton.setEnabled(quantity != 0);
            quantityView.setText(String.valueOf(quantity));
            plusButton.setEnabled(showAdd);
            if (isTriggerRefresh) {
                dismiss();
            }

            });
        });
        plusButton = view.findViewById(R.id.btnPlus);
        // Same reply handling as the minus button, but it reports an increment.
        plusButton.setOnClickListener(v -> {
            if (closedWithoutCallback()) return;
            resultCallback.call(true, (quantity, showAdd, isTriggerRefresh) -> {
            minusButton.setEnabled(quantity != 0);
            plusButton.setEnabled(showAdd);
            quantityView.setText(String.valueOf(quantity));
            if (isTriggerRefresh) {
                dismiss();
            }
            });
        });

        if (modifierItem != null) {
            // Clicks are ignored until the image view holds a BitmapDrawable, because
            // openPhotoViewer casts the drawable to read its bitmap as the thumbnail.
            if (modifierItem.image != null && modifierItem.image.imageId != null) {
                String imageId = modifierItem.image.imageId;
                ImageLoader.load(imageId, 223, true)
                        .placeholder(R.drawable.stub).error(R.drawable.stub).into(imageView, new ImageLoadCallback(placeholderView));
                imageView.setOnClickListener(v -> {
                    if (imageView.getDrawable() == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
                        return;
                    }
                    openPhotoViewer();
                });
            } else {
                // Without an image id, no click listener is set, so the photo viewer cannot be
                // opened.
                imageView.setImageDrawable(null);
            }
            nameView.setText(modifierItem.name);
            String subtitle = modifierItem.getSubtitle(requireContext());
            // An empty subtitle hides its view instead of leaving a blank line.
            if (!subtitle.equals("")) {
                subtitleView.setText(subtitle);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            // Without nutrition data, the whole nutrients row is hidden rather than showing empty
            // values.
            if (modifierItem.hasNutrition()) {
                caloriesView.setText(CustomerFormatHelper.toWholeString(modifierItem.multipliedKiloCalories));
                proteinView.setText(CustomerFormatHelper.toWholeString(modifierItem.multipliedProtein));
                fatView.setText(CustomerFormatHelper.toWholeString(modifierItem.multipliedFat));
                carbohydrateView.setText(CustomerFormatHelper.toWholeString(modifierItem.multipliedCarbohydrate));
            } else {
                caloriesLayout.setVisibility(View.GONE);
            }
            // The placeholder shows the first character of the name, for example "C" for "Cheese".
            placeholderView.setText(modifierItem.name.substring(0, 1));
            priceView.setText(CustomerFormatHelper.formatCurrency(modifierItem.price, store.tenant.currency, true));
            descriptionView.setText(modifierItem.description);
            // The initial button states follow the same rules as the reply lambdas: minus is
            // disabled at zero and select is marked while the quantity is above zero.
            minusButton.setEnabled(modifierItem.quantity != 0);
            quantityView.setText(String.valueOf(modifierItem.quantity));
            selectButton.setSelected(modifierItem.quantity > 0);

            pluralLayout.setVisibility(isPlural ? View.VISIBLE : View.GONE);
            selectButton.setVisibility(isPlural ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Describes where the thumbnail sits on screen and how its bitmap fills the view, so the
     * viewer can animate from it, then opens the viewer at imageIndex with the image list.
     */
    private void openPhotoViewer() {
        View v = getView();
        if(v == null) {
            return;
        }
        if (images == null && modifierItem.image != null) {
            images = new ArrayList<>();
            images.add(0, modifierItem.image);
        }
        photoPlace = new PhotoViewer.PhotoPlace();
        int[] coords = new int[2];
        // Window coordinates are used so the viewer can place its animation relative to the
        // window, not to the sheet.
        imageView.getLocationInWindow(coords);

        photoPlace.viewX = coords[0];
        photoPlace.viewY = coords[1];

        photoPlace.parentView = imageContainer;
        photoPlace.imageReceiver = new ImageViewReceiver(imageView, false);
        // The click listener calls this method only when the drawable is a BitmapDrawable, so the
        // cast holds.
        photoPlace.thumb = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        photoPlace.radius = 0;

        Rect r = new Rect();
        imageView.getDrawingRect(r);

        Drawable drawable = imageView.getDrawable();
        // Aspect ratio of the drawable as height divided by width. For example, a 1000x1000 image
        // gives 1.0.
        float scale = drawable.getBounds().height() / (float) drawable.getBounds().width();

        int clipVertical = 0;
        int clipHorizontal = 0;

        // Extend the draw region so the image keeps its aspect ratio inside the view
        if (scale > r.height() / (float) r.width()) {
            // The drawable is taller than the view, so the region grows vertically. For a 400x300
            // view (ratio 0.75) and scale 1.0: (1.0*400-300)/2 = 50, giving a 400x400 region.
            clipVertical = (int) ((scale * r.width() - r.height()) / 2);
            clipVertical = Math.max(clipVertical, 0);
        } else {
            // The drawable is wider than the view, so the region grows horizontally. For a 400x300
            // view and scale 0.5: (300/0.5-400)/2 = 100, giving a 600x300 region.
            clipHorizontal = (int) ((r.height() / scale - r.width()) / 2);
            clipHorizontal = Math.max(clipHorizontal, 0);
        }
        r.set(r.left - clipHorizontal, r.top - clipVertical, r.right + clipHorizontal, r.bottom + clipVertical);

        photoPlace.setDrawRegion(r);

        // The per-side clip additions equal the amounts the draw region was extended by.
        photoPlace.clipTopAddition = clipVertical;
        photoPlace.clipBottomAddition = clipVertical;
        photoPlace.clipLeftAddition = clipHorizontal;
        photoPlace.clipRightAddition = clipHorizontal;
        photoPlace.scaleX = imageView.getScaleX();
        photoPlace.scaleY = imageView.getScaleY();

        // On close, the index of the returned image is remembered, falling back to 0 if it is not
        // in the list. The image is then reloaded into the view without a fade and made visible
        // again.
        photoPlace.onCloseAction = pImageDto -> {
            imageIndex = images.indexOf(pImageDto);
            if (imageIndex < 0) {
                imageIndex = 0;
            }

            ImageLoader.load(pImageDto.imageId, 223, true)
                    .placeholder(R.drawable.stub).error(R.drawable.stub)
                    .noFade()
                    .into(imageView, new ImageLoadCallback(placeholderView));
            imageView.setVisibility(View.VISIBLE);
        };

        // After 140 ms the thumbnail is hidden and the placeholder is shown. INVISIBLE keeps the
        // layout size while the viewer is open.
        imageView.postDelayed(() -> {
            placeholderView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
        }, 140);
        photoPlace.imageReceiver.setImage(modifierItem.image.imageId, false, v.getWidth(), false);
        // The parent activity and title are set on the shared viewer before openPhoto is called.
        PhotoViewer.getInstance().setParentActivity(getActivity());
        PhotoViewer.getInstance().setTitle(modifierItem.name);
        PhotoViewer.getInstance().openPhoto(this, imageIndex, images, false);
    }

    @Override
    public PhotoViewer.PhotoPlace getPlaceForPhoto(int index) {
        // Only index 0 has a place, and only when the modifier has an image. With an image the
        // accepted range is 0 to 0; without one every index gets null.
        if (index < (modifierItem.image != null ? 1 : 0) && index > -1) {
            return photoPlace;
        }

        return null;
    }

    /**
     * Closes the sheet when the callback was lost with a recreation; true if it did.
     */
    private boolean closedWithoutCallback() {
        if (resultCallback == null) {
            dismiss();
            return true;
        }
        return false;
    }
}

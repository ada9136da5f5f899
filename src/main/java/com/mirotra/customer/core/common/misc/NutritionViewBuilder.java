/*
 * Inflates the view_nutritional_value layout and fills it from one of three sources. For a
 * modifier or a menu item, the code picks a NutritionHideMode from the data present, and
 * applyNutritionVisibility then formats eight values and hides one group of them or the whole
 * grid. The first group is calories, proteins, the cholesterol field (which holds carbohydrate)
 * and fats; the second is sugar, sodium, fiber and saturated fat. For an order item, four totals
 * are written without formatting and the second group is hidden. Every call returns a new view
 * with no parent.
 */
package com.mirotra.customer.core.common.misc;

import app.modifier.ModifierItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.store.network.dtos.MenuCommonModifierResponseDto;
import com.mirotra.customer.core.store.network.dtos.MenuRelatedModifierResponseDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

public class NutritionViewBuilder {

    /**
     * DO_NOT_HIDE matches no case in the switch, so every field stays visible.
     */
    enum NutritionHideMode {
        DO_NOT_HIDE, HIDE_ENERGY_PART, HIDE_NUTRITION_PART, HIDE_ENERGY_AND_NUTRITION_PART
    }

    public static View createForModifier(Context context, ModifierItem modifierItem) {
        // Inflated without a parent, so the caller attaches it. Layout params are set only inside
        // applyNutritionVisibility.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_nutritional_value, null, false);

        TextView netWeight = view.findViewById(R.id.tv_food_weight);
        TextView description = view.findViewById(R.id.tv_menu_description);

        // commonModifier is checked first. If both commonModifier and relatedModifier are null,
        // the view comes back as the layout defines it, with nothing filled in.
        if (modifierItem.commonModifier!=null) {
            // Net weight and description are only ever made visible. When data is missing, they
            // stay as the layout declares them.
            if (modifierItem.hasNetWeight()) {
                netWeight.setVisibility(View.VISIBLE);
                MenuCommonModifierResponseDto commonModifier = modifierItem.commonModifier;
                netWeight.setText(CustomerFormatHelper.formatWeight(context,
                        commonModifier.netWeight,
                        commonModifier.uom,
                        commonModifier.volumeUom));
            }

            if (!CryptoUtils.isNullOrEmpty(modifierItem.commonModifier.description)) {
                description.setVisibility(View.VISIBLE);
                description.setText(modifierItem.commonModifier.description);
            }

            // With both flags, everything is shown. With only hasNutritionInfo, the first group is
            // hidden. With only hasNutrition, the second group is hidden. With neither, the whole
            // grid is hidden.
            if (modifierItem.hasNutritionInfo() && modifierItem.hasNutrition()) {
                applyNutritionVisibility(NutritionHideMode.DO_NOT_HIDE, view, null, modifierItem);
            } else if (modifierItem.hasNutritionInfo()) {
                applyNutritionVisibility(NutritionHideMode.HIDE_ENERGY_PART, view, null, modifierItem);
            } else if (modifierItem.hasNutrition()) {
                applyNutritionVisibility(NutritionHideMode.HIDE_NUTRITION_PART, view, null, modifierItem);
            } else if (!modifierItem.hasNutritionInfo() && !modifierItem.hasNutrition()) {
                applyNutritionVisibility(NutritionHideMode.HIDE_ENERGY_AND_NUTRITION_PART, view, null, modifierItem);
            }
        } else if (modifierItem.relatedModifier!=null) {

            // Same steps as the commonModifier branch, but reading from relatedModifier.
            if (modifierItem.hasNetWeight()) {
                netWeight.setVisibility(View.VISIBLE);
                MenuRelatedModifierResponseDto relatedModifier = modifierItem.relatedModifier;
                netWeight.setText(CustomerFormatHelper.formatWeight(context,
                        relatedModifier.netWeight,
                        relatedModifier.uom,
                        relatedModifier.volumeUom));
            }

            if (!CryptoUtils.isNullOrEmpty(modifierItem.relatedModifier.description)) {
                description.setVisibility(View.VISIBLE);
                description.setText(modifierItem.relatedModifier.description);
            }

            if (modifierItem.hasNutritionInfo() && modifierItem.hasNutrition()) {
                applyNutritionVisibility(NutritionHideMode.DO_NOT_HIDE, view, null, modifierItem);
            } else if (modifierItem.hasNutritionInfo()) {
                applyNutritionVisibility(NutritionHideMode.HIDE_ENERGY_PART, view, null, modifierItem);
            } else if (modifierItem.hasNutrition()) {
                applyNutritionVisibility(NutritionHideMode.HIDE_NUTRITION_PART, view, null, modifierItem);
            } else if (!modifierItem.hasNutritionInfo() && !modifierItem.hasNutrition()) {
                applyNutritionVisibility(NutritionHideMode.HIDE_ENERGY_AND_NUTRITION_PART, view, null, modifierItem);
            }
        }

        return view;
    }

    public static View createForOrderItem(Context context, OrderItem orderItem) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_nutritional_value, null, false);

        TextView calories = view.findViewById(R.id.tv_menu_calories_value);
        TextView proteins = view.findViewById(R.id.tv_menu_proteins_value);
        TextView cholesterol = view.findViewById(R.id.tv_menu_cholesterol_value);
        TextView fats = view.findViewById(R.id.tv_menu_fats_value);

        // The cholesterol field receives totalCarbohydrate. The values are passed to setText
        // exactly as stored.
        calories.setText(orderItem.totalKiloCalories);
        proteins.setText(orderItem.totalProtein);
        cholesterol.setText(orderItem.totalCarbohydrate);
        fats.setText(orderItem.totalFat);

        TextView sugar = view.findViewById(R.id.tv_menu_sugar_value);
        TextView sodium = view.findViewById(R.id.tv_menu_sodium_value);
        TextView fiber = view.findViewById(R.id.tv_menu_fiber_value);
        TextView saturatedFat = view.findViewById(R.id.tv_menu_saturated_fat_value);
        TextView sugarTV = view.findViewById(R.id.tv_menu_sugar);
        TextView sodiumTV = view.findViewById(R.id.tv_menu_sodium);
        TextView fiberTV = view.findViewById(R.id.tv_menu_fiber);
        TextView saturatedFatTV = view.findViewById(R.id.tv_menu_saturated_fat);
        // Only the value views are null-checked; each label is looked up and hidden on the
        // assumption it exists when its value view does.
        if(sugar != null) {
            sugar.setVisibility(View.GONE);
            sugarTV.setVisibility(View.GONE);
        }
        if(sodium != null) {
            sodium.setVisibility(View.GONE);
            sodiumTV.setVisibility(View.GONE);
        }
        if(fiber != null) {
            fiber.setVisibility(View.GONE);
            fiberTV.setVisibility(View.GONE);
        }
        if(saturatedFat != null) {
            saturatedFat.setVisibility(View.GONE);
            saturatedFatTV.setVisibility(View.GONE);
        }

        return view;
    }

    public static View createForMenuItem(Context context, MenuItemVo itemVo) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_nutritional_value, null, false);

        // Here hasNutritionDetails alone hides the first group and hasNutritionInfo alone hides
        // the second. When neither is present, no branch runs, so the values, margins and grid
        // stay as the layout has them.
        if (itemVo.hasNutritionDetails() && itemVo.hasNutritionInfo()) {
            applyNutritionVisibility(NutritionHideMode.DO_NOT_HIDE, view, itemVo, null);
        } else if (itemVo.hasNutritionDetails()) {
            applyNutritionVisibility(NutritionHideMode.HIDE_ENERGY_PART, view, itemVo, null);
        } else if (itemVo.hasNutritionInfo()) {
            applyNutritionVisibility(NutritionHideMode.HIDE_NUTRITION_PART, view, itemVo, null);
        }

        return view;
    }

    @MainThread
    private static void applyNutritionVisibility(NutritionHideMode hideMode,
                                                 View view,
                                                 MenuItemVo itemVo,
                                                 ModifierItem modifierItem) {
        // Replaces the view's layout params. The 12 margins are raw pixels and are not converted
        // from dp.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(12, 12, 12, 12);
        view.setLayoutParams(layoutParams);
        GridLayout gridContainer = view.findViewById(R.id.food_nutrition_container);
        TextView caloriesTV = view.findViewById(R.id.tv_menu_calories_value);
        TextView caloriesTVLabel = view.findViewById(R.id.tv_menu_calories);
        TextView proteinsTV = view.findViewById(R.id.tv_menu_proteins_value);
        TextView proteinsTVLabel = view.findViewById(R.id.tv_menu_proteins);
        TextView cholesterolTV = view.findViewById(R.id.tv_menu_cholesterol_value);
        TextView cholesterolTVLabel = view.findViewById(R.id.tv_menu_cholesterol);
        TextView fatsTV = view.findViewById(R.id.tv_menu_fats_value);
        TextView fatsTVLabel = view.findViewById(R.id.tv_menu_fats);

        TextView sugarTV = view.findViewById(R.id.tv_menu_sugar_value);
        TextView sugarTVLabel = view.findViewById(R.id.tv_menu_sugar);
        TextView sodiumTV = view.findViewById(R.id.tv_menu_sodium_value);
        TextView sodiumTVLabel = view.findViewById(R.id.tv_menu_sodium);
        TextView fiberTV = view.findViewById(R.id.tv_menu_fiber_value);
        TextView fiberTVLabel = view.findViewById(R.id.tv_menu_fiber);
        TextView saturatedFatTV = view.findViewById(R.id.tv_menu_saturated_fat_value);
        TextView saturatedFatTVLabel = view.findViewById(R.id.tv_menu_saturated_fat);

        // These empty strings are what gets shown when neither source supplies values, including a
        // modifier with no commonModifier and no relatedModifier.
        String calories = "";
        String proteins = "";
        String fats = "";
        String cholesterol= "";
        String sugar= "";
        String sodium= "";
        String fiber= "";
        String saturatedFat= "";

        // itemVo takes precedence over modifierItem. The first group uses the multiplied fields
        // with flag true, and the second group uses the plain fields with flag false.
        if (itemVo != null) {
            calories = CustomerFormatHelper.formatRoundedAmount(itemVo.multipliedKiloCalories, true);
            proteins = CustomerFormatHelper.formatRoundedAmount(itemVo.multipliedProtein, true);
            fats = CustomerFormatHelper.formatRoundedAmount(itemVo.multipliedFat, true);
            cholesterol = CustomerFormatHelper.formatRoundedAmount(itemVo.multipliedCarbohydrate, true);
            sugar = CustomerFormatHelper.formatRoundedAmount(itemVo.sugar,false);
            sodium = CustomerFormatHelper.formatRoundedAmount(itemVo.sodium,false);
            fiber = CustomerFormatHelper.formatRoundedAmount(itemVo.fiber,false);
            saturatedFat = CustomerFormatHelper.formatRoundedAmount(itemVo.saturatedFat,false);

        } else if (modifierItem != null) {

            // commonModifier again takes precedence over relatedModifier, matching the order used
            // in createForModifier.
            if (modifierItem.commonModifier != null) {
                calories = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.multipliedKiloCalories, true);
                proteins = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.multipliedProtein, true);
                cholesterol = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.multipliedCarbohydrate, true);
                fats = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.multipliedFat, true);
                sugar = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.sugar, false);
                sodium = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.sodium, false);
                fiber = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.fiber, false);
                saturatedFat = CustomerFormatHelper.formatRoundedAmount(modifierItem.commonModifier.saturatedFat, false);
            } else if (modifierItem.relatedModifier != null) {
                calories = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.multipliedKiloCalories, true);
                proteins = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.multipliedProtein, true);
                cholesterol = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.multipliedCarbohydrate, true);
                fats = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.multipliedFat, true);
                sugar = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.sugar, false);
                sodium = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.sodium, false);
                fiber = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.fiber, false);
                saturatedFat = CustomerFormatHelper.formatRoundedAmount(modifierItem.relatedModifier.saturatedFat, false);
            }
        }

        caloriesTV.setText(calories);
        proteinsTV.setText(proteins);
        fatsTV.setText(fats);
        cholesterolTV.setText(cholesterol);
        sugarTV.setText(sugar);
        sodiumTV.setText(sodium);
        fiberTV.setText(fiber);
        saturatedFatTV.setText(saturatedFat);

        // Views are only ever set to GONE and never back to VISIBLE. This relies on each create
        // method inflating a fresh view before calling here.
        switch (hideMode) {
            case HIDE_ENERGY_AND_NUTRITION_PART:
                gridContainer.setVisibility(View.GONE);
                break;
            case HIDE_NUTRITION_PART:
                sugarTV.setVisibility(View.GONE);
                sodiumTV.setVisibility(View.GONE);
                fiberTV.setVisibility(View.GONE);
                saturatedFatTV.setVisibility(View.GONE);
                sugarTVLabel.setVisibility(View.GONE);
                sodiumTVLabel.setVisibility(View.GONE);
                fiberTVLabel.setVisibility(View.GONE);
                saturatedFatTVLabel.setVisibility(View.GONE);
                break;
            case HIDE_ENERGY_PART:
                caloriesTV.setVisibility(View.GONE);
                proteinsTV.setVisibility(View.GONE);
                fatsTV.setVisibility(View.GONE);
                cholesterolTV.setVisibility(View.GONE);
                caloriesTVLabel.setVisibility(View.GONE);
                proteinsTVLabel.setVisibility(View.GONE);
                fatsTVLabel.setVisibility(View.GONE);
                cholesterolTVLabel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same as createForOrderItem.
     */
    public static View build(Context context, OrderItem orderItem) {
        return createForOrderItem(context, orderItem);
    }
}

/*
 * Lets the user edit the first name, last name, birth date and avatar of a profile passed in as
 * JSON. It then saves the profile and finishes the activity with the saved profile as JSON under
 * the "profile" extra. The avatar flow runs through activity results. A camera or pick result
 * reaching onActivityResult starts a square crop with the uCrop library. The crop result sets
 * photoUri and shows the cropped bitmap. saveProfile chains an optional avatar upload before the
 * profile save, so the new image id is stored in the profile before it is sent. pendingPhotoPath
 * carries the camera output file across a recreation through saved instance state.
 */
package com.mirotra.customer.core.profile.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.UCrop;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.CustomDatePickerDialog;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.FileHelper;
import com.mirotra.customer.core.common.utils.FilePathResolver;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import analytics.Analytics;
import errors.ErrorMessages;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import responses.UploadAvatarResponse;
import rx.Observable;

public class EditProfileFragment extends BaseFragment {

    private static final String TAG = "EditProfileFragment";

    private static final String ARGS_PROFILE = "profile";
    /**
     * Key for the layout id in the arguments; this class only writes it.
     */
    private static final String ARGS_LAYOUT_ID_ARG = "layoutIdArg";
    /**
     * Saved-state key for pendingPhotoPath, written only when the path is non-empty.
     */
    private static final String KEY_PENDING_PHOTO_PATH = "pending_photo_path";

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as AndroidX
     * requires. The callback logs whether a URI was chosen.
     */
    ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    Logger.debug("PhotoPicker", "Selected URI: " + uri);
                } else {
                    Logger.debug("PhotoPicker", "No media selected");
                }
            });

    /**
     * Working copy parsed from the argument JSON; saveProfile changes and sends it. If no JSON was
     * given it stays null: the view is not filled and saveProfile does nothing.
     */
    private ProfileDto profile;
    /**
     * URI of the latest cropped image, or null when none was chosen or it was cleared. When
     * non-null, saveProfile uploads it.
     */
    private Uri photoUri;

    private EditText firstNameField, lastNameField, birthDateField;
    private ImageView photoView;
    private StateViewController loadingHelper;
    /**
     * "file:" URI string of the temp file the camera writes to. launchCamera sets it and
     * onActivityResult consumes it once.
     */
    private String pendingPhotoPath;

    public static EditProfileFragment newInstance(String profileJson) {

        Bundle args = new Bundle();
        args.putInt(ARGS_LAYOUT_ID_ARG, R.layout.fragment_edit_profile);
        args.putString(ARGS_PROFILE, profileJson);

        EditProfileFragment fragment = new EditProfileFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the camera path so a take-photo result arriving after a recreation can still be
        // cropped.
        if (savedInstanceState != null) {
            pendingPhotoPath = savedInstanceState.getString(KEY_PENDING_PHOTO_PATH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != Activity.RESULT_OK || getActivity() == null) {
            return;
        }

        // On API 33 and up with the system photo picker available, any positive request code
        // except the crop code counts as a source image. Otherwise only the pick and take-photo
        // codes do. && binds tighter than ||, so the first line's three conditions form one group.
        boolean hasActivityResultApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext());

        if (requestCode > 0 && hasActivityResultApi && requestCode != RequestCodes.REQUEST_CROP_IMAGE
                || requestCode == RequestCodes.REQUEST_PICK_IMAGE
                || requestCode == RequestCodes.REQUEST_TAKE_PHOTO) {

            Uri sourceUri;
            if (requestCode == RequestCodes.REQUEST_TAKE_PHOTO) {
                if (TextUtils.isEmpty(pendingPhotoPath)) {
                    ToastHelper.showShortToast(getActivity(), R.string.no_photo_received);
                    Logger.logException(new RuntimeException(" pendingPhotoPath is empty"));
                    return;
                }
                // Cleared after use, so a later result cannot reuse the same file.
                sourceUri = Uri.parse(pendingPhotoPath);
                pendingPhotoPath = null;
            } else {
                sourceUri = data.getData();
            }

            // The crop writes into a new temp file. A missing file or source URI shows the "no
            // photo received" dialog instead.
            File targetFile = FileHelper.createTempImageFile();

            if (targetFile == null || sourceUri == null) {
                setDialog(DialogHelper.createMessageDialog(requireContext(), getString(R.string.no_photo_received)));
                return;
            }

            Uri destination = Uri.fromFile(targetFile);
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setCompressionQuality(90);
            // The crop is fixed to a 1:1 ratio and at most 1024 by 1024 pixels, saved as JPEG at
            // quality 90. Its result is handled below under REQUEST_CROP_IMAGE.
            Intent intent = UCrop.of(sourceUri, destination).withOptions(options).withAspectRatio(1, 1).withMaxResultSize(1024, 1024)
                    .getIntent(getActivity());
            getActivity().startActivityForResult(intent, RequestCodes.REQUEST_CROP_IMAGE);

            // Returning here keeps a source-image result out of the crop branch below.
            return;
        }

        if (requestCode != RequestCodes.REQUEST_CROP_IMAGE) {
            return;
        }

        // profile.image is cleared whether or not a crop output came back, so the old avatar id is
        // dropped from the next save. With a null output the placeholder is shown and nothing is
        // uploaded.
        photoUri = UCrop.getOutput(data);
        profile.image = null;
        if (photoUri != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The full cropped file is decoded as ARGB_8888; the crop options above cap it at 1024
            // by 1024.
            Bitmap croppedBitmap = BitmapFactory.decodeFile(photoUri.getPath(), options);
            photoView.setImageBitmap(croppedBitmap);
        } else {
            Drawable drawable = DrawableHelper.getTintedDrawable(R.drawable.ic_user_circle_24dp,
                    R.color.theme_icon_color);
            photoView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {

            // Missing JSON leaves profile null.
            String profileJson = arguments.getString(ARGS_PROFILE, null);

            if (profileJson != null) {

                profile = JsonUtils.fromJson(profileJson, ProfileDto.class);

            }

        }

        Analytics.logScreen("mirotra.customer.profile.edit");

    }

    private Intent createCameraIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null when no app handles ACTION_IMAGE_CAPTURE. showPhotoOptions then hides the
        // camera entry, and launchCamera shows the no-camera dialog.
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantedResults) {

        // A granted storage permission opens the gallery at once; a denial falls through with no
        // action for this code.
        if (requestCode == RequestCodes.REQUEST_STORAGE_PERMISSION
                && grantedResults.length > 0 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
            ActivityNavigator.pickImage(requireActivity());
            return;
        }

        // 201 is the request code launchCamera uses when asking for the camera permission, so a
        // grant restarts the camera flow.
        if (requestCode == 201) {

            if (grantedResults.length == 1 && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera(requireActivity());
            } else {
                DialogHelper.createMessageDialog(requireActivity(), getString(R.string.no_access_to_camera));
            }

        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Only a non-empty path is saved.
        if (!TextUtils.isEmpty(pendingPhotoPath)) {
            outState.putString(KEY_PENDING_PHOTO_PATH, pendingPhotoPath);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        BaseActivity activity = getActivity2();
        // Throws here if getActivity2 returns null, before any toolbar button is added.
        Objects.requireNonNull(activity);

        // Toolbar button with a tinted check icon; it saves the profile just like the in-layout
        // save button.
        View customView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.btn_think_blue_icon, null);
        customView.setOnClickListener(v -> saveProfile());

        ImageView buttonIcon = customView.findViewById(R.id.btn_big_icon);
        Drawable doneDrawable = DrawableHelper.getTintedDrawable(R.drawable.ic_done_white_24dp, R.color.theme_icon_color);
        buttonIcon.setImageDrawable(doneDrawable);
        activity.addToolbarButton(customView);

        View btnSaveProfile = view.findViewById(R.id.btn_save_profile);
        btnSaveProfile.setOnClickListener(v -> saveProfile());

        photoView = view.findViewById(R.id.user_photo);
        firstNameField = view.findViewById(R.id.first_name_field);
        lastNameField = view.findViewById(R.id.last_name_field);
        birthDateField = view.findViewById(R.id.birth_date_field);

        // Switches between the progress view and the scroll view with fades. saveProfile also uses
        // its loading state to ignore repeated taps.
        loadingHelper = new StateViewController.Builder().setLoadingView(view.findViewById(R.id.progress)).setContentView(view.findViewById(R.id.scroll_view))
                .setFadeInAnimation(R.anim.fade_in).setFadeOutAnimation(R.anim.fade_out).build();

        // Without a profile, no field is filled and the photo has no click handler.
        if (profile != null) {

            photoView.setOnClickListener(view1 -> showPhotoOptions());

            firstNameField.setText(profile.firstName);
            lastNameField.setText(profile.lastName);

            Date birthDate = profile.birthDate;

            // A birth date already on the profile is shown without its year and made read-only;
            // only a missing date gets the picker.
            if (birthDate != null) {

                birthDateField.setText(CustomerFormatHelper.formatDateNoYear(birthDate));
                birthDateField.setEnabled(false);

            } else {

                Drawable calendarDrawable = DrawableHelper.getTintedDrawable(R.drawable.ic_calendar_dedho_24dp,
                        R.color.theme_icon_color);

                // set drawable to the right side
                birthDateField.setCompoundDrawablesWithIntrinsicBounds(null, null, calendarDrawable, null);

                // do not allow typing date as well
                birthDateField.setKeyListener(null);

                // The picker opens when the field gains focus. The click listener added then lets
                // a further tap reopen it while focus stays, and losing focus removes it.
                birthDateField.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        // The current text is parsed so the picker opens at the date already
                        // chosen.
                        Date date = CustomerFormatHelper.parseDateMedium(birthDateField.getText().toString(), true);
                        showBirthDatePicker(date);

                        v.setOnClickListener(view1 -> {
                            Date date1 = CustomerFormatHelper.parseDateMedium(birthDateField.getText().toString(), true);
                            showBirthDatePicker(date1);
                        });
                    } else {
                        v.setOnClickListener(null);
                    }
                });
            }

            Drawable placeholder = DrawableHelper.getTintedDrawable(R.drawable.ic_user_circle_24dp,
                    R.color.theme_icon_color);

            // A missing image or imageId shows the placeholder. Otherwise the image loads by id,
            // with the placeholder shown until it arrives.
            if (profile.image == null || profile.image.imageId == null) {

                photoView.setImageDrawable(placeholder);

            } else {

                ImageLoader.load(profile.image.imageId, 256, true).placeholder(placeholder).into(photoView);

            }

        }


    }




    /**
     * Stores the picked date in profile and shows it without a year. The displayed copy uses year
     * 1904 so that a 29 February pick stays 29 February instead of rolling over to 1 March.
     */
    private void setBirthDate(Date birthDate) {

        // Does nothing when isMapReady is false, so a date set after the view is gone changes
        // nothing.
        if (isMapReady()) {
            profile.birthDate = birthDate;

            if (birthDate != null) {
                Calendar c = Calendar.getInstance();
                c.setTimeZone(TimeZone.getTimeZone("UTC"));
                c.setTime(birthDate);
                c.set(Calendar.YEAR, 1904); // any leap year
                Date journeyStartDate = c.getTime();

                birthDateField.setText(CustomerFormatHelper.formatDateNoYear(journeyStartDate));
            }

        }

    }

    /**
     * With the system photo picker (API 33 and up), launches photoPickerLauncher for images only
     * and asks for no permission. Otherwise it opens the gallery once READ_EXTERNAL_STORAGE is
     * granted. If the permission is missing it requests it first, and onRequestPermissionsResult
     * continues the flow.
     */
    private void requestStoragePermission(FragmentActivity activity) {

        boolean isPhotoPickerSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext());
        if (isPhotoPickerSupported) {
            photoPickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return;
        }

        int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionState != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RequestCodes.REQUEST_STORAGE_PERMISSION);
            return;

        }

        ActivityNavigator.pickImage(activity);
    }


    private void showBirthDatePicker(Date birthDate) {

        // UTC calendar, defaulting to now when no date is given. Only its month and day seed the
        // dialog, which always starts at year 1904.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (birthDate != null) {
            c.setTime(birthDate);
        }
        
        DatePickerDialog.OnDateSetListener listener = (view, year, month, dayOfMonth) -> {
            // c.set replaces only the year, month and day, so the time of day from the seed date
            // or the current time is kept.
            c.set(year, month, dayOfMonth);

            setBirthDate(c.getTime());
        };

        CustomDatePickerDialog picker = new CustomDatePickerDialog(ApiClientManager.wrapWithSafeResources(requireContext()), listener, 1904, c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), true);

        picker.setTitle("");
        DatePicker datePicker = picker.getDatePicker();
        long now = new Date().getTime();
        // A day after today cannot be chosen.
        datePicker.setMaxDate(now);

        setDialog(picker);
        picker.show();

    }

    /**
     * Drops both the stored image id and any pending crop, so the next save sends no image and
     * uploads nothing.
     */
    private void clearPhoto() {
        profile.image = null;
        photoUri = null;
        Drawable drawable = DrawableHelper.getTintedDrawable(R.drawable.ic_user_circle_24dp, R.color.theme_icon_color);
        photoView.setImageDrawable(drawable);
    }

    private void saveProfile() {

        // A save already in progress, or a missing profile, makes the tap do nothing.
        if (loadingHelper.isLoading() || profile == null) {
            return;
        }


        loadingHelper.showLoading();
        profile.firstName = firstNameField.getText().toString();
        profile.lastName = lastNameField.getText().toString();

        Observable<String> obs;

        // obs emits the image id to use: null without an image, the existing id otherwise. When an
        // upload happens below, it emits the returned id instead and doOnNext writes it into
        // profile.image, turning an empty id into null. The flatMap further down ignores the
        // emitted id and saves profile, relying on that write.
        ImageDto image = profile.image;

        // Не было фото у профиля и не выбрали нового фото
        if (image == null) {
            obs = Observable.just(null);
        } else {
            // Не выбрали новое фото - оставим то, что есть
            obs = Observable.just(image.imageId);
        }

        if (photoUri != null) {

            // When the resolved file does not exist, no upload happens and obs keeps its earlier
            // value.
            String photoPath = FilePathResolver.getPathFromUri(getActivity(), photoUri);
            File file = new File(photoPath);

            if (file.exists()) {
                obs = ((Observable<Object>) Application.getAppComponent().getProfileRepository().uploadAvatar2(file).toObservable())
                        .map(e -> ((UploadAvatarResponse) e).result.imageId).doOnNext((id) -> {
                    profile.image = TextUtils.isEmpty(id) ? null : new ImageDto(id);
                });
            }
        }


        // On success the activity finishes with RESULT_OK and the saved profile as JSON under
        // "profile". Loading is not hidden because the screen closes, and nothing happens if the
        // activity is already gone. On error the loading view hides and an error dialog appears,
        // so the user can retry.
        obs.flatMap(imageId -> Application.getAppComponent().profileModel().saveProfile(profile).toObservable()).subscribe(profile1 -> {

            Activity activity = getActivity();

            if (activity != null) {
                Intent intent = new Intent();
                intent.putExtra(ARGS_PROFILE, JsonUtils.toJson(profile1));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        }, error -> {

            loadingHelper.hideLoading();
            setDialog(ErrorMessages.createErrorDialog((Throwable) error, requireContext()));

        });

    }

    private void showPhotoOptions() {

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        List<CategoryItem> items = new ArrayList<>();

        // "Clear" is offered only when there is a stored image id or a pending crop.
        if ((profile.image != null && !TextUtils.isEmpty(profile.image.imageId)) || photoUri != null) {
            items.add(new CategoryItem(getString(R.string.clear), di -> clearPhoto()));
        }

        // The camera entry appears only when some app handles the capture intent; the gallery
        // entry below is always added.
        if (createCameraIntent(activity) != null) {
            // Добавляем возможность сделать фото через камеру
            items.add(new CategoryItem(getString(R.string.take_photo), di -> launchCamera(activity)));
        }

        items.add(new CategoryItem(getString(R.string.select_from_gallery), di -> requestStoragePermission(activity)));

        setDialog(DialogHelper.createListDialog(items, activity));

    }

    private void launchCamera(FragmentActivity activity) {

        Intent intent = createCameraIntent(activity);

        if (intent != null) {

            // The permission is checked against the application's base context. When it is
            // missing, it is requested from the application's current activity with code 201.
            int result = ContextCompat.checkSelfPermission(Application.getInstance().getBaseContext(), Manifest.permission.CAMERA);

            if (result == PackageManager.PERMISSION_GRANTED) {

                File photoFile = FileHelper.createTempImageFile();

                if (photoFile == null) {
                    // When no temp file can be created, a message dialog is shown and
                    // pendingPhotoPath is left unchanged.
                    setDialog(DialogHelper.createMessageDialog(requireContext(), getString(2131953144)));
                    return;
                }
                // The "file:" path is kept for onActivityResult, while the camera app receives a
                // FileProvider content URI for the same file.
                pendingPhotoPath = "file:" + photoFile.getAbsolutePath();
                Uri uri = FileProvider.getUriForFile(activity, "com.yumasoft.ypos.dedho.customer.provider", photoFile);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(intent, RequestCodes.REQUEST_TAKE_PHOTO);

            } else {
                ActivityCompat.requestPermissions(Application.getInstance().getCurrentActivity(), new String[]{Manifest.permission.CAMERA},
                        201);
            }

        } else {
            setDialog(DialogHelper.createMessageDialog(requireContext(), getString(R.string.device_has_no_camera)));
        }

    }

}

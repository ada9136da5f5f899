/*
 * Gson body for creating an account from profile fields, a password, an optional image id, a
 * confirmation-code flag and a captcha answer. The constructor turns the gender enum into its
 * integer code and fills the language list itself, so callers never supply those two values
 * directly.
 */
package com.mirotra.customer.core.auth.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RegisterRequestDto {

    @SerializedName("email") public String email;
    @SerializedName("password") public String password;
    @SerializedName("homePhone") public String homePhone;
    @SerializedName("firstName") public String firstName;
    @SerializedName("lastName") public String lastName;
    @SerializedName("birthDate") public Date birthDate;
    @SerializedName("imageId") public String imageId;
    @SerializedName("sex") public int sex;
    @SerializedName("languages") public List<ValueWrapperDto> languages;
    @SerializedName("sendConfirmationCode") public boolean sendConfirmationCode;

    /**
     * Although package-private, this field is still written by Gson, which serialises fields
     * whatever their access modifier.
     */
    @SerializedName("captchaResponse") String captchaResponse;

    public RegisterRequestDto(String email, String password, String homePhone, String firstName, String lastName,
        Date birthDate, String imageId, GenderEnum gender, boolean sendConfirmationCode, String captchaResponse)
    {
        this.email = email;
        this.password = password;
        this.homePhone = homePhone;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.imageId = imageId;
        // FEMALE gives 1, MALE -1 and UNKNOWN 0; a null gender throws a NullPointerException here.
        this.sex = gender.getGender();
        this.languages = new ArrayList<>();
        // The list always starts with one entry: the language code of the JVM default locale at
        // construction time, for example "en" under an English locale.
        this.languages.add(new ValueWrapperDto(Locale.getDefault().getLanguage()));
        this.sendConfirmationCode = sendConfirmationCode;
        this.captchaResponse = captchaResponse;
    }
}

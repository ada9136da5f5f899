package app.profile;

import analytics.Analytics;

import api.ResultWrapper;

import app.resources.BuildConfig;

import Eb.b_2;

import com.google.gson.Gson;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.models.Identifiable;
import com.mirotra.customer.core.common.storage.SavedAddressStorage;
import com.mirotra.customer.core.profile.errors.ContactForCodeSendingNotFound;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import rb.f_2;
import rb.i_2;

import rx.schedulers.Schedulers;

/**
 * Caches the profile in memory and shares a single in-flight profile load among callers.
 */
public class ProfileModel {
   private static final String TAG = "ProfileModel";
   private ProfileDto profile;
   private i_2 profileRequest;
   private int requestId;
   /**
    * Subject that emits loaded profiles; replaced after an error so later loads can emit again.
    */
   private b_2 subject = b_2.a0();
   private final SavedAddressStorage addressCache = new SavedAddressStorage();

   /**
    * Filters addresses against saved ones only when ENVIRONMENT is non-null.
    */
   private void dedupeAddresses(ProfileDto profileDto) {
      if (BuildConfig.ENVIRONMENT != null && profileDto != null && profileDto.addresses != null) {
         profileDto.addresses = this.addressCache.filterSavedAddresses(profileDto.addresses);
      }

   }

   public rb.b_2 addAddress(ProfileAddressDto address) {
      // Every mutation drops the cached profile so the next cacheFirst read reloads it.
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().addAddress(address);
   }

   public rb.b_2 addContact(ContactDto contact) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().addContact(contact);
   }

   public void clearCache() {
      this.profile = null;
   }

   public rb.b_2 deleteContact(ContactDto contact) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().deleteContact(contact);
   }

   public rb.b_2 changeMethod(Identifiable method) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().changeMethod(method);
   }

   public rb.b_2 confirmContact(ContactDto contact, String first, String second) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().confirmContact(contact, first, second);
   }

   public rb.b_2 updateAddress(ProfileAddressDto address) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().updateAddress(address);
   }

   public rb.b_2 updateContact(ContactDto contact) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().updateContact(contact);
   }

   public void invalidate() {
      this.profile = null;
   }

   public rb.b_2 sendCode(ContactDto contact) {
      // A null contact yields an error observable instead of a repository call.
      return contact == null ? rb.b_2.o(new ContactForCodeSendingNotFound()) : Application.getAppComponent().getProfileRepository().sendCode(contact).P(Schedulers.io()).C(tb.a_2.c());
   }

   /**
    * Synchronized so concurrent callers start at most one request.
    */
   public synchronized f_2 loadProfile() {
      if (this.profileRequest == null) {
         // Numbers each request so a finishing old request cannot clear a newer one.
         final int requestNumber = ++this.requestId;
         // clears the pending request only if no newer one was started
         vb.a_2 disposeCond = () -> {
            synchronized (this) {
               if (requestNumber == this.requestId) {
                  this.profileRequest = null;
               }

            }
         };
         this.profileRequest = Application.getAppComponent().getProfileRepository().getProfile().p((it) -> {
            return ((ResultWrapper) it).result;
         }).i((it) -> Analytics.onProfileLoaded((ProfileDto) it)).j(disposeCond).f(disposeCond).y((profileDto) -> {
            this.subject.onNext(profileDto);
         }, (it) -> {
            synchronized (this) {
               // The errored subject is terminal, so a fresh one is created for future loads.
               this.subject.onError((Throwable) it);
               this.subject = b_2.a0();
            }
         });
      }

      // Each caller gets only the next emitted profile.
      return this.subject.Q(1).Y();
   }

   public f_2 saveProfile(ProfileDto profileDto) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().saveProfile(profileDto);
   }

   public f_2 getProfile(boolean cacheFirst) {
      Logger.d("ProfileModel", "getProfile: cacheFirst " + cacheFirst);
      // cacheFirst returns the cached profile if present, else loads, caches and persists it.
      return cacheFirst ? f_2.m(() -> {
         return this.profile;
      }).l((it) -> {
         if (it == null) {
            return this.loadProfile().i((profileDto) -> {
               this.dedupeAddresses((ProfileDto) profileDto);
               this.profile = (ProfileDto) profileDto;
               // Persists the profile as JSON under the profile_data key.
               PreferenceStore.putString("profile_data", (new Gson()).toJson(profileDto));
            });
         } else {
            return f_2.n(it);
         }
      }).r(tb.a_2.c()) : this.loadProfile().i((profileDto) -> {
         this.dedupeAddresses((ProfileDto) profileDto);
         this.profile = (ProfileDto) profileDto;
         PreferenceStore.putString("profile_data", (new Gson()).toJson(profileDto));
      }).r(tb.a_2.c());
   }
}

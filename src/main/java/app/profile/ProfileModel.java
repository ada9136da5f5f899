/*
 * Caches the user's profile in memory and forwards profile, contact and address edits to the app's
 * profile repository. getProfile serves the cached ProfileDto when asked for and present.
 * Otherwise it calls loadProfile, which shares one in-flight network request among concurrent
 * callers by broadcasting its outcome through a PublishSubject. A loaded profile goes through
 * address filtering, is cached, and is saved as JSON to preferences. Each edit method clears the
 * cache when called, so the next cache-first read fetches again. This object's monitor guards the
 * pending request, its sequence number and the subject.
 */
package app.profile;

import analytics.Analytics;

import responses.ResultWrapper;

import app.resources.BuildConfig;

import rx.subjects.PublishSubject;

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

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.observables.ConnectableObservable;

import rx.schedulers.Schedulers;

public class ProfileModel {
   private static final String TAG = "ProfileModel";
   /**
    * Last loaded profile; null means the next cache-first read goes to the network.
    */
   private ProfileDto profile;
   /**
    * In-flight load; while non-null, new loadProfile calls join it instead of starting another
    * request.
    */
   private Subscription profileRequest;
   /**
    * Incremented for each started load, so a stale completion callback cannot clear a newer
    * request.
    */
   private int requestId;
   /**
    * Replaced after an error, because an errored subject would fail every later subscriber at
    * once.
    */
   private PublishSubject<ProfileDto> subject = PublishSubject.create();
   private final SavedAddressStorage addressCache = new SavedAddressStorage();

   private void dedupeAddresses(ProfileDto profileDto) {
      // Replaces the address list with the saved-address storage's filtered version, changing the
      // DTO in place. It is skipped when no environment is set or the profile or its list is null.
      if (BuildConfig.ENVIRONMENT != null && profileDto != null && profileDto.addresses != null) {
         profileDto.addresses = this.addressCache.filterSavedAddresses(profileDto.addresses);
      }

   }

   public Observable addAddress(ProfileAddressDto address) {
      // The cache is cleared when the method is called, not when the returned Observable
      // completes.
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().addAddress(address);
   }

   public Observable addContact(ContactDto contact) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().addContact(contact);
   }

   public void clearCache() {
      this.profile = null;
   }

   public Observable deleteContact(ContactDto contact) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().deleteContact(contact);
   }

   public Observable changeMethod(Identifiable method) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().changeMethod((ContactDto) method);
   }

   public Observable confirmContact(ContactDto contact, String first, String second) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().updateContact(contact, first, second);
   }

   public Observable updateAddress(ProfileAddressDto address) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().updateAddress(address);
   }

   public Observable updateContact(ContactDto contact) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().changeMethod(contact);
   }

   public void invalidate() {
      this.profile = null;
   }

   public Observable sendCode(ContactDto contact) {
      // A null contact fails the stream with ContactForCodeSendingNotFound without calling the
      // repository. Otherwise the request runs on the IO scheduler and its result is delivered on
      // the main thread.
      return contact == null ? Observable.error(new ContactForCodeSendingNotFound()) : Application.getAppComponent().getProfileRepository().sendCode(contact).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
   }

   public synchronized Single<ProfileDto> loadProfile() {
      // Listens to the subject before any request starts so a result emitted at once is kept.
      ConnectableObservable<ProfileDto> next = this.subject.take(1).replay();
      next.connect();
      // While a request is in flight, this caller only waits for that request's outcome.
      if (this.profileRequest == null) {
         final int requestNumber = ++this.requestId;
         // clears the pending request only if no newer one was started
         Action0 disposeCond = () -> {
            synchronized (this) {
               if (requestNumber == this.requestId) {
                  this.profileRequest = null;
               }

            }
         };
         // The result is unwrapped and recorded for analytics. profileRequest is cleared both on
         // unsubscribe and after termination; running disposeCond twice is harmless.
         this.profileRequest = Application.getAppComponent().getProfileRepository().getProfile().map((it) -> {
            return ((ResultWrapper) it).result;
         }).doOnSuccess((it) -> Analytics.setProfile((ProfileDto) it)).doOnUnsubscribe(disposeCond).doAfterTerminate(disposeCond).subscribe((profileDto) -> {
            this.subject.onNext(profileDto);
         }, (it) -> {
            // Locks this model, the same monitor loadProfile holds, so no caller can pick up the
            // old subject while it is being swapped.
            synchronized (this) {
               this.subject.onError((Throwable) it);
               this.subject = PublishSubject.create();
            }
         });
      }

      return next.toSingle();
   }

   public Single saveProfile(ProfileDto profileDto) {
      this.profile = null;
      return Application.getAppComponent().getProfileRepository().updateProfile(profileDto);
   }

   public Single<ProfileDto> getProfile(boolean cacheFirst) {
      Logger.d("ProfileModel", "getProfile: cacheFirst " + cacheFirst);
      // The cache is read when the Single is subscribed, not when getProfile is called. A cached
      // profile is returned without reloading or refiltering.
      return cacheFirst ? Single.fromCallable(() -> {
         return this.profile;
      }).flatMap((it) -> {
         if (it == null) {
            // On a miss, the loaded profile is filtered, cached and saved as JSON under
            // profile_data before it is delivered on the main thread.
            return this.loadProfile().doOnSuccess((profileDto) -> {
               this.dedupeAddresses((ProfileDto) profileDto);
               this.profile = (ProfileDto) profileDto;
               PreferenceStore.putString2("profile_data", (new Gson()).toJson(profileDto));
            });
         } else {
            return Single.just(it);
         }
      }).observeOn(AndroidSchedulers.mainThread()) : this.loadProfile().doOnSuccess((profileDto) -> {
         this.dedupeAddresses((ProfileDto) profileDto);
         this.profile = (ProfileDto) profileDto;
         PreferenceStore.putString2("profile_data", (new Gson()).toJson(profileDto));
      }).observeOn(AndroidSchedulers.mainThread());
   }

   /** getProfile and sendCode under the names the order's contact check uses. */
   public Single<ProfileDto> loadProfile(boolean cacheFirst) {
      return getProfile(cacheFirst);
   }

   public Observable sendVerificationCode(ContactDto contact) {
      return sendCode(contact);
   }
}

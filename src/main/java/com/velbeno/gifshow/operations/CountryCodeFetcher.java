/*
 * Works out the user's country on a background thread and reports its name, calling code, flag
 * drawable id and flag name to a listener on the main thread. With a phone number, the calling
 * code comes from matching the number's prefix against the countrys string array. Without one, an
 * ISO code from network, SIM or locale is mapped to calling-code digits through the countries.txt
 * asset, then matched against the array's entry endings. cancel() suppresses delivery both before
 * the lookup and before the callback, and a collected context ends the work silently.
 */
package com.velbeno.gifshow.operations;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.velbeno.gifshow.util.MultiLanguageUtil;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.R;
import com.velbeno.utility.concurrent.SafeRunnable;

import common.utility.app.context.AppContextHolder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public class CountryCodeFetcher
extends Thread {
    /**
     * Read on the worker thread before the lookup and again on the main thread before the
     * callback.
     */
    public boolean mCanceled = false;
    /**
     * Held weakly; if the context is gone when the thread runs, nothing is reported.
     */
    public final WeakReference<Context> mContextRef;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public final OnCountryCodeFetchedListener mListener;
    public final String mPhone;

    public CountryCodeFetcher(Context context, OnCountryCodeFetchedListener onCountryCodeFetchedListener) {
        this(context, null, onCountryCodeFetchedListener);
    }

    public CountryCodeFetcher(Context context, String phone, OnCountryCodeFetchedListener onCountryCodeFetchedListener) {
        super("getcountrycode");
        this.mListener = onCountryCodeFetchedListener;
        this.mContextRef = new WeakReference<Context>(context);
        this.mPhone = phone;
    }

    /**
     * Returns the calling-code digits in lower case, or null when no ISO code is known or
     * countries.txt has no row for it; e.g. ISO "br" is looked up as "BR" in the first column and
     * that row's second column is returned.
     */
    private String getCountryCode() {
        String countryIso = CountryCodeFetcher.getCountryIso();
        if (TextUtils.isEmpty((CharSequence)countryIso)) {
            return null;
        }
        String countryCode = CountryCodeFetcher.searchCountry(LocaleUSUtil.toUpperCase(countryIso), true);
        if (countryCode == null) {
            return null;
        }
        return LocaleUSUtil.toLowerCase(countryCode);
    }

    /**
     * Exceptions and empty values from each source fall through to the next; the locale's country
     * is returned as is and may be empty, which getCountryCode treats as unknown.
     */
    public static String getCountryIso() {
        TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.get().getAppContext().getSystemService("phone");
        try {
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            if (!TextUtils.isEmpty((CharSequence)networkCountryIso)) {
                return networkCountryIso;
            }
        }
        catch (Exception exception) {
            // fall back to the SIM country
        }
        try {
            String simCountryIso = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty((CharSequence)simCountryIso)) {
                return simCountryIso;
            }
        }
        catch (Exception exception) {
            // fall back to the default locale
        }
        return MultiLanguageUtil.getDefaultLocale().getCountry();
    }

    /**
     * Scans countries.txt as comma-separated pairs: with searchByFirstColumn the key is matched in
     * column 0 and column 1 returned, otherwise the reverse. The first match wins; no match, an
     * unreadable asset, or reading a row that lacks a second column gives null, and the reader is
     * closed in every case.
     */
    public static String searchCountry(String key, boolean searchByFirstColumn) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(SplitAssetHelper.open(AppContextHolder.get().getAppContext().getResources().getAssets(), "countries.txt")));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    return null;
                }
                String[] columns = line.split(",");
                if (searchByFirstColumn) {
                    if (columns[0].equals(key)) {
                        return columns[1];
                    }
                } else if (columns[1].equals(key)) {
                    return columns[0];
                }
            }
        }
        catch (Exception exception) {
            return null;
        }
        finally {
            CloseableUtil.closeQuietly(bufferedReader);
        }
    }

    private void updateCountryCode() {
        Context context = this.mContextRef.get();
        if (this.mCanceled || context == null) {
            return;
        }
        // Each entry holds the flag drawable name after its first character and ends with the calling code.
        String[] countries = context.getResources().getStringArray(R.array.countrys);
        String countryName = "";
        int flagResId = 0;
        String flagDrawableName;
        String codeStr;
        if (!TextUtils.isEmpty((CharSequence)this.mPhone)) {
            int length = countries.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    // No entry matched the phone: the listener is still called, with a null code,
                    // empty name and flag id 0.
                    codeStr = null;
                    flagDrawableName = "";
                    break;
                }
                String country = countries[index];
                // Character 32 is a space, so the code is the entry's last token, e.g. an entry
                // ending in " +44" gives "+44".
                codeStr = country.substring(country.lastIndexOf(32) + 1);
                // The first entry in array order whose code prefixes the phone wins, so a shorter
                // code listed earlier beats a longer one that also matches.
                if (this.mPhone.startsWith(codeStr)) {
                    // The name is everything before the code, trimmed.
                    countryName = country.substring(0, country.indexOf(codeStr)).trim();
                    flagDrawableName = country.substring(1, country.indexOf(32, 1));
                    flagResId = context.getResources().getIdentifier(flagDrawableName, "drawable", AppContextHolder.get().getAppContext().getPackageName());
                    break;
                }
                ++index;
            }
        } else {
            String countryCode = this.getCountryCode();
            if (TextUtils.isEmpty((CharSequence)countryCode)) {
                // No ISO code or no countries.txt row: nothing is posted, so the listener is never
                // called on this path.
                return;
            }
            // E.g. digits "44" become "+44", which is then matched against the end of each entry.
            codeStr = "+" + countryCode;
            int length = countries.length;
            int index = 0;
            while (true) {
                // Unmatched here still reports the built code, with an empty name and flag id 0.
                if (index >= length) {
                    flagDrawableName = "";
                    flagResId = 0;
                    break;
                }
                String country = countries[index];
                if (country.endsWith(codeStr)) {
                    countryName = country.substring(0, country.indexOf(codeStr)).trim();
                    flagDrawableName = country.substring(1, country.indexOf(32, 1));
                    flagResId = context.getResources().getIdentifier(flagDrawableName, "drawable", AppContextHolder.get().getAppContext().getPackageName());
                    break;
                }
                ++index;
            }
        }
        // A name starting with "#" loses everything up to its first space; the final copies exist
        // so the anonymous runnable can capture them.
        final String finalCountryName = countryName.startsWith("#") ? countryName.substring(countryName.indexOf(" ") + 1) : countryName;
        final String finalCodeStr = codeStr;
        final int finalFlagResId = flagResId;
        final String finalFlagDrawableName = flagDrawableName;
        // Cancellation is checked again on the main thread because cancel() may run after the
        // lookup has finished.
        this.mHandler.post(new SafeRunnable() {

            @Override
            public void doRun() {
                if (!CountryCodeFetcher.this.mCanceled && CountryCodeFetcher.this.mListener != null) {
                    CountryCodeFetcher.this.mListener.onCountryCodeFetched(finalCountryName, finalCodeStr, finalFlagResId, finalFlagDrawableName);
                }
            }
        });
    }

    public void cancel() {
        this.mCanceled = true;
    }

    /**
     * Any exception in the lookup is printed and swallowed, so the listener gets no callback on
     * failure.
     */
    @Override
    public void run() {
        try {
            this.updateCountryCode();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * countryCode may be null and flagResId 0 when no entry matched the phone.
     */
    public static interface OnCountryCodeFetchedListener {
        public void onCountryCodeFetched(String countryName, String countryCode, int flagResId, String flagDrawableName);
    }

}

/*
 * Base fragment that works out a locale from the language stored through AppUtils, and gives
 * subclasses a back-press hook that does not consume the press by default.
 */
package com.app.myltasecurity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.myltasecurity.Utils.AppUtils;

import java.util.Locale;

public class BaseFragment extends Fragment {
    private Locale mCurrentLocale;
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts from the resources' locale and switches to the stored-language locale when the
        // two differ, compared as lowercase strings.
        mCurrentLocale = getResources().getConfiguration().locale;
        Locale tempLocale = getLocale(getActivity());
        if (!tempLocale.toString().toLowerCase()
                .equals(mCurrentLocale.toString().toLowerCase())) {
            // check if current locale is different than the saved one
            mCurrentLocale = tempLocale;
        }
    }




    /**
     * Returns false, meaning the press is not handled, unless a subclass overrides it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static Locale getLocale( Context context) {

        String languageToLoad =  AppUtils.getLangauge(context);
        // Built from the stored language string alone, with no country part.
        Locale locale = new Locale(languageToLoad);
        return locale;
    }


}

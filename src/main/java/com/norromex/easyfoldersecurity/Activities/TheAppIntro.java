/*
 * Shows three intro slides, and on Skip or Done writes false to the "first" preference and asks
 * whether to set a password. Choosing Yes opens SetUpPin with "fromIntro". Any other way of
 * closing that dialog shows a second, non-cancelable notice, and dismissing it opens BaseActivity
 * with an "intro" extra. Every exit finishes this activity, and the "hidden" preference adds flags
 * that clear activities above the target and keep it out of recents.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norromex.easyfoldersecurity.R;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;
import com.facebook.applinks.AppLinkData;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class TheAppIntro extends AppIntro
{
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The completion handler ignores the fetched data, so nothing on this screen depends on
        // the result.
        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler()
                {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData)
                    {
                    }

                });


            // Each slide takes title, title font path, description, description font path, image,
            // background colour, then title and description colours: a white background with black
            // text.
            addSlide(AppIntroFragment.newInstance("Secure your data","fonts/signika.ttf"
                    ,"Only you can see it","fonts/signika.ttf",R.drawable.slide1,
                    getResources().getColor(android.R.color.white),getResources().getColor(android.R.color.black),
                    getResources().getColor(android.R.color.black)));
            addSlide(AppIntroFragment.newInstance("Encrypted","fonts/signika.ttf"
                    ,"All your data is secured with Biometric & passcode.","fonts/signika.ttf",R.drawable.slide3,
                    getResources().getColor(android.R.color.white),getResources().getColor(android.R.color.black),
                    getResources().getColor(android.R.color.black)));
            addSlide(AppIntroFragment.newInstance("Easily Accessible","fonts/signika.ttf"
                    ,"It's so easy to manage this app","fonts/signika.ttf",R.drawable.slide2,
                    getResources().getColor(android.R.color.white),getResources().getColor(android.R.color.black),
                    getResources().getColor(android.R.color.black)));

            // Enabling Skip and the progress button lets either onSkipPressed or onDonePressed end
            // the intro.
            setBarColor(getResources().getColor(R.color.colorPrimary));
            showSkipButton(true);
            setProgressButtonEnabled(true);

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Both exits take the same two steps after calling super: mark "first" false, then show
        // the password dialog.
        PreferenceConnector.getInstance(this).writeBoolean("first",false);
        showPasswordDialog();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        PreferenceConnector.getInstance(this).writeBoolean("first",false);
        showPasswordDialog();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment)
    {
        super.onSlideChanged(oldFragment, newFragment);

    }

    /**
     * Called from both onSkipPressed and onDonePressed after "first" has been written, so the
     * choice made in this dialog does not affect that flag.
     */
    private void showPasswordDialog()
    {
        // The dismiss listener below runs when this dialog closes by Skip or back; Yes clears it
        // first.
        new AlertDialog.Builder(this)
                .setTitle("Password:")
                .setMessage("Let’s start with the most straightforward way to encrypt your folders (and all the files within them) or\n\n" +
                        " You can skip now & set the password in the settings later.")
                .setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The notice is not cancelable, so only its Ok button dismisses it. That
                        // dismissal is what starts BaseActivity and finishes the intro.
                        new AlertDialog.Builder(TheAppIntro.this)
                                .setTitle("No Worries:")
                                .setMessage("You can always set the password in Settings.")
                                .setPositiveButton("Ok", null)
                                .setCancelable(false)
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                        Intent n = new Intent(TheAppIntro.this, BaseActivity.class);
                                        // This path passes an "intro" extra rather than the
                                        // "fromIntro" extra used on the PIN setup path.
                                        n.putExtra("intro","intro");
                                        if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden"))
                                        {
                                            n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                        }
                                        startActivity(n);
                                        finish();
                                    }
                                }).show();

                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ((Dialog) dialog).setOnDismissListener(null);

                        // The dialog still dismisses after this click. Without the listener
                        // cleared first, the notice would also appear and could start BaseActivity
                        // alongside SetUpPin.
                        Intent n = new Intent(TheAppIntro.this, SetUpPin.class);
                        n.putExtra("fromIntro","yes");
                        if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden"))
                        {
                            n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        }
                        startActivity(n);
                        // Finishing the intro while SetUpPin opens means back from PIN setup does
                        // not return to the slides.
                        finish();

                    }
                })
                .setNegativeButton("Skip",null).show();



    }
}

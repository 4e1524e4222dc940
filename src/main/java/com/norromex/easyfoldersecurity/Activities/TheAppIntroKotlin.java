/*
 * Runs a three-page intro in a ViewPager and leads on to PIN setup or the main screen. onCreate
 * binds the views and calls setUpViewPager. That method attaches the adapter and a scroll listener
 * that switches the done button between "Continue" and "Start". It also starts a Timer that moves
 * to the next page every four seconds. Skip and Start both clear the "first" preference and open a
 * dialog chain that starts either SetUpPin or BaseActivity, then finishes this activity. onDestroy
 * cancels the timer.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norromex.easyfoldersecurity.Adapters.AppIntroAdapter;
import com.norromex.easyfoldersecurity.R;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;
import com.facebook.applinks.AppLinkData;

import java.util.Timer;
import java.util.TimerTask;

public class TheAppIntroKotlin extends AppCompatActivity implements View.OnClickListener {

    private ViewPager intro_view_pager;
    private AppIntroAdapter adapter;
    private TextView skip_button;
    private Button done_button;
    private Timer timer;

    /**
     * True while the done button means "go to next page"; the scroll listener sets it false only
     * at page index 2, where the button means "finish intro".
     */
    private Boolean isContinueVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);

        AppLinkData.fetchDeferredAppLinkData(this,
                appLinkData -> {
                });

        adapter = new AppIntroAdapter(getApplicationContext());

        intro_view_pager = findViewById(R.id.intro_view_pager);
        skip_button = findViewById(R.id.skip_button);
        done_button = findViewById(R.id.done_button);
        // Starts as "Continue" to match isContinueVisible being true on the first page.
        done_button.setText("Continue");

        skip_button.setOnClickListener(this);
        done_button.setOnClickListener(this);

        setUpViewPager();
    }

    private void setUpViewPager() {
        intro_view_pager.setAdapter(adapter);
        intro_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Index 2 is the last page, matching the wrap check in the auto-advance runnable.
                // This callback fires repeatedly while scrolling with the leftmost visible page,
                // so a swipe from 1 to 2 keeps "Continue" until position reaches 2; there Start
                // shows and skip hides.
                if (position == 2) {
                    done_button.setVisibility(View.VISIBLE);
                    isContinueVisible = false;
                    skip_button.setVisibility(View.GONE);
                    done_button.setText("Start");
                } else {
                    done_button.setText("Continue");
                    isContinueVisible = true;
                    skip_button.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // advances the pages, wrapping back to the first after the last one
        final Runnable runnable = () -> {
            // Cycles 0 → 1 → 2 → 0; any index at or past 2 resets to the first page.
            if (intro_view_pager.getCurrentItem() >= 2) {
                intro_view_pager.setCurrentItem(0);
            } else {
                intro_view_pager.setCurrentItem(intro_view_pager.getCurrentItem() + 1);
            }
        };

        timer = new Timer();
        // The first tick comes after 4000 ms, then one every 4000 ms. TimerTask runs on the
        // timer's own thread, so the page change is posted to the UI thread, where ViewPager must
        // be touched.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                TheAppIntroKotlin.this.runOnUiThread(runnable);
            }
        }, 4000, 4000);
    }

    private void onSkipPressed() {
        PreferenceConnector.getInstance(this).writeBoolean("first", false);
        showPasswordDialog();
    }

    private void onDonePressed() {
        PreferenceConnector.getInstance(this).writeBoolean("first", false);
        showPasswordDialog();
    }

    /**
     * Smooth-scrolls one page forward; onClick only reaches this while isContinueVisible is true,
     * so never from page 2.
     */
    private void onNextPressed() {
        intro_view_pager.setCurrentItem(intro_view_pager.getCurrentItem() + 1, true);
    }

    /**
     * "Yes" clears the dismiss listener, opens SetUpPin and finishes. The dismiss listener runs when
     * this dialog closes otherwise, and shows a second dialog that opens BaseActivity.
     */
    private void showPasswordDialog() {

        // "Skip" has no handler, so it just dismisses the dialog; the dismiss listener then opens
        // the second dialog. Back-press cancellation dismisses it the same way.
        new AlertDialog.Builder(this)
                .setTitle("Password:")
                .setMessage("Let’s start with the most straightforward way to encrypt your folders (and all the files within them) " +
                        "\nor\n" +
                        "You can skip now & set the password in the settings later.")
                .setOnDismissListener(dialog -> {

                    // Not cancelable, so only "Ok" closes it; its dismiss listener then starts
                    // BaseActivity with the "intro" extra and finishes this activity.
                    new AlertDialog.Builder(TheAppIntroKotlin.this)
                            .setTitle("No Worries:")
                            .setMessage("You can always set the password in Settings.")
                            .setPositiveButton("Ok", null)
                            .setCancelable(false).setOnDismissListener(dialog1 -> {
                                Intent intent = new Intent(TheAppIntroKotlin.this, BaseActivity.class);
                                intent.putExtra("intro", "intro");
                                // When the "hidden" preference is set, the new activity clears
                                // those above it and stays out of the recents list.
                                if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden")) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                }
                                startActivity(intent);
                                finish();
                            }).show();

                }).setPositiveButton("Yes", (dialog, which) -> {
                    ((Dialog) dialog).setOnDismissListener(null);
                    Intent intent = new Intent(TheAppIntroKotlin.this, SetUpPin.class);
                    intent.putExtra("fromIntro", "yes");
                    if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    }
                    startActivity(intent);
                    finish();
                }).setNegativeButton("Skip", null).show();
    }

    @Override
    public void onClick(View view) {

        // Skip works on every page, but the button is hidden on page 2 by the scroll listener.
        if (view == skip_button) {
            onSkipPressed();
        }

        if (view == done_button) {
            if (isContinueVisible) {
                onNextPressed();
            } else {
                onDonePressed();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so the runnable is not posted after destruction; timer is null if
        // setUpViewPager was never reached.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

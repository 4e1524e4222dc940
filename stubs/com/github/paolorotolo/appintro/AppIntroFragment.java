// Stand-in for the AppIntro library's slide (see AppIntro): a title, an image and a description
// on a coloured page, its views built in code.
package com.github.paolorotolo.appintro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, String titleTypeface, CharSequence description,
                                               String descTypeface, int imageDrawable, int bgColor,
                                               int titleColor, int descColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putString("title_typeface", titleTypeface);
        args.putCharSequence("desc", description);
        args.putString("desc_typeface", descTypeface);
        args.putInt("drawable", imageDrawable);
        args.putInt("bg_color", bgColor);
        args.putInt("title_color", titleColor);
        args.putInt("desc_color", descColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(args.getInt("bg_color"));
        page.addView(text(args.getCharSequence("title"), args.getString("title_typeface"), args.getInt("title_color")));
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("drawable"));
        page.addView(image);
        page.addView(text(args.getCharSequence("desc"), args.getString("desc_typeface"), args.getInt("desc_color")));
        return page;
    }

    private TextView text(CharSequence text, String typeface, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // The typeface path is loaded from assets unconditionally here, whereas the library's
        // slide applies a typeface only when the path is non-null and non-empty.
        view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), typeface));
        return view;
    }
}

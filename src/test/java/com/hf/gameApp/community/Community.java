/*
 * Helpers for the community tests that host screens, force layouts and walk view trees. Fragments
 * sit in a bare FragmentActivity. Lookups lay the tree out on a page 1080 wide and 20000 tall, so
 * RecyclerViews bind far more rows than a phone shows. Searches by text or type go depth-first and
 * return the first match. click re-enables butterknife's debouncer before every tap, and child
 * waits on the looper until a nested fragment has its view.
 */
package com.hf.gameApp.community;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.gameApp.TestSupport;
import com.hf.gameApp.account.Accounts;
import com.hf.gameApp.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the community tests: hosting, laying out and reading the screens. */
final class Community {
    private Community() {
    }

    /** A fragment hosted alone in a plain activity, as a tab host would hold it. */
    static <T extends Fragment> T host(T fragment) {
        // setup() brings the activity to resumed, so the fragment added next is shown at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view exists when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(activity.getWindow().getDecorView());
        return fragment;
    }

    static void layout(View view) {
        // 20000 px of height lets a RecyclerView bind rows far down a long list, so row() finds
        // them without scrolling.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        // Null when the position lies beyond the laid-out height or the adapter has not loaded
        // yet.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " not bound");
        }
        return holder.itemView;
    }

    static int rows(Fragment fragment, int listId) {
        RecyclerView list = fragment.getView().findViewById(listId);
        // A list whose adapter is not yet set counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The titles of the TextViews under a view, in order (a tab strip's tabs). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are invisible or gone, and everything under them, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The TextView under a view showing that text. */
    static TextView withText(View view, String text) {
        // Needs an exact match on the whole text; the search is depth-first, so the first match in
        // child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A tap on a view bound by butterknife, whose debouncing lets one tap through until a posted re-enable runs
     * (a re-enable still queued when an earlier test ended is dropped with that test's looper).
     */
    static void click(View view) {
        // Each tap clears this static flag until a posted re-enable runs, so it is set again
        // before every tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // Runs whatever the click posted, including the re-enable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen as the launcher leaves it, with okdownload's provider (Robolectric does not create manifest
     * providers), no app update pending, and the download manager (one per process) holding no games of earlier tests.
     */
    static MainActivity main() {
        Accounts.prepare();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view showing that text (or the nearest ancestor that takes the tap). */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from a label to the nearest ancestor with a click listener, such as the row or
        // button that holds it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search for the first view of the class, the view itself included; returns null
     * if there is none.
     */
    static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Each round lays the parent out again and waits until a child of the type exists with its
        // view created.
        TestSupport.idleUntil(() -> {
            layout(parent.getView());
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    /** The last activity the app started, or fails. */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so a second call gets the
        // following start or fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }
}

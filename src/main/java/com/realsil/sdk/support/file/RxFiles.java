/*
 * Turns a file pick into an Observable of the chosen path by driving a single RxFileFragment that
 * is attached either to an activity or to a parent fragment. The fragment is looked up or created
 * on first use and then cached by a Lazy provider. Each request creates a fresh PublishSubject,
 * gives it to the fragment and opens the chooser, then returns the subject. The subscriber gets
 * the path followed by completion, or only completion on failure, and because a PublishSubject
 * does not replay, it must subscribe before the chooser returns.
 */
package com.realsil.sdk.support.file;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public final class RxFiles {

    /**
     * Also the fragment tag, so every RxFiles built on the same FragmentManager finds the same
     * RxFileFragment.
     */
    public static final String TAG = "RxFiles";

    /**
     * Default filter passed to the chooser; it matches any MIME type.
     */
    public static final String RX_FILE_TYPE_ALL = "*/*";
    public static final String RX_FILE_TYPE_FILE = "file/*";
    /**
     * Created in a constructor, but the fragment is not looked up or added until the first get().
     */
    public Lazy<RxFileFragment> fragmentProvider;

    public RxFiles(@NonNull final FragmentActivity activity) {
        // Attaches the helper fragment to the activity's FragmentManager.
        fragmentProvider = lazyFragment(activity.getSupportFragmentManager());
    }

    public RxFiles(@NonNull Fragment fragment) {
        // Uses the child manager, so the helper fragment lives and dies with the parent fragment.
        fragmentProvider = lazyFragment(fragment.getChildFragmentManager());
    }

    public Observable<String> request() {
        final List<PublishSubject<String>> pendingObservables = new ArrayList<>();
        final PublishSubject<String> subject = PublishSubject.create();
        // The subject is set before the chooser opens so the result has a target; it replaces any
        // subject from an earlier request.
        fragmentProvider.get().setSubject(subject);
        pendingObservables.add(subject);
        fragmentProvider.get().openFileChooser(RX_FILE_TYPE_ALL);
        return subject;
    }

    /**
     * Any MIME type, with the caller's intent action.
     */
    public Observable<String> request(String action) {
        final List<PublishSubject<String>> pendingObservables = new ArrayList<>();
        final PublishSubject<String> subject = PublishSubject.create();
        fragmentProvider.get().setSubject(subject);
        pendingObservables.add(subject);
        fragmentProvider.get().openFileChooser(action, RX_FILE_TYPE_ALL);
        return subject;
    }

    /**
     * The caller chooses both the intent action and the MIME filter.
     */
    public Observable<String> request(String action, String mimeType2Filter) {
        final List<PublishSubject<String>> pendingObservables = new ArrayList<>();
        final PublishSubject<String> subject = PublishSubject.create();
        fragmentProvider.get().setSubject(subject);
        pendingObservables.add(subject);
        fragmentProvider.get().openFileChooser(action, mimeType2Filter);
        return subject;
    }

    /**
     * The provider caches the fragment after the first lookup; get is synchronized so concurrent
     * first calls create at most one.
     */
    public final Lazy<RxFileFragment> lazyFragment(@NonNull final FragmentManager fragmentManager) {
        return new Lazy<RxFileFragment>() {

            public RxFileFragment fragment;

            @Override
            public synchronized RxFileFragment get() {
                if (fragment == null) {
                    fragment = obtainFragment(RxFiles.this, fragmentManager);
                }
                return fragment;
            }
        };
    }

    /**
     * Static bridge from the Lazy provider to the instance lookup.
     */
    public static RxFileFragment obtainFragment(RxFiles rxFiles, FragmentManager fragmentManager) {
        return rxFiles.findOrCreateFragment(fragmentManager);
    }

    /**
     * Returns null when no fragment with TAG is attached.
     */
    public final RxFileFragment findFragment(final FragmentManager fragmentManager) {
        return (RxFileFragment) fragmentManager.findFragmentByTag(TAG);
    }

    /**
     * Reuses a fragment already under TAG, e.g. one retained across a configuration change, before
     * creating a new one.
     */
    public final RxFileFragment findOrCreateFragment(final FragmentManager fragmentManager) {
        RxFileFragment plugFragment = findFragment(fragmentManager);
        // create the fragment and add it to fragmentManager
        if (plugFragment == null) {
            plugFragment = new RxFileFragment();
            // commit immediately so that later lookups by tag find it
            fragmentManager.beginTransaction().add(plugFragment, TAG).commitNow();
        }
        return plugFragment;
    }

    /**
     * Single-method supplier, so lazyFragment can return an anonymous implementation.
     */
    @FunctionalInterface
    public interface Lazy<V> {

        V get();
    }

}

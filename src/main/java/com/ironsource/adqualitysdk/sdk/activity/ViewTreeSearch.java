package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

// Collects the views of a type in a view tree.
final class ViewTreeSearch {

    // Searches the activity's window, maxDepth levels below it at most (negative: all); with a uniquenessId,
    // only the views tagged with it match.
    static void search(Activity activity, Class<?> type, int maxDepth, String uniquenessId, boolean firstOnly, boolean matchChild,
                       ViewPredicate predicate, Collection<View> excluded, List<View> views) {
        collect(activity.getWindow().getDecorView(), type, maxDepth, uniquenessId, firstOnly, !matchChild, predicate, excluded, views);
    }

    // Searches below the view, and the view itself unless matchChild; firstOnly stops at the first match.
    static void searchView(View view, Class<?> type, boolean firstOnly, boolean matchChild, ViewPredicate predicate,
                           Collection<View> excluded, List<View> views) {
        collect(view, type, -1, null, firstOnly, !matchChild, predicate, excluded, views);
    }

    private static void collect(View view, Class<?> type, int depth, String uniquenessId, boolean firstOnly, boolean matchSelf,
                                ViewPredicate predicate, Collection<View> excluded, List<View> views) {
        if (matchSelf && type.isInstance(view) && (uniquenessId == null || uniquenessId.equals(view.getTag()))
                && (predicate == null || predicate.test(view)) && (excluded == null || !excluded.contains(view))) {
            views.add(view);
        }
        if (view instanceof ViewGroup && depth != 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && !(firstOnly && !views.isEmpty()); i++) {
                collect(group.getChildAt(i), type, depth - 1, uniquenessId, firstOnly, true, predicate, excluded, views);
            }
        }
    }
}

/*
 * Exposes the leaderboard activity layout's views as public final fields: a MagicIndicator, a
 * ViewPager2, a divider View, a loading FrameLayout and the top navigation bar. The static
 * factories either wrap an existing view or inflate R.layout.activity_leaderboard, always through
 * the ViewDataBinding helpers, and cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while those taking a component explicitly are deprecated.
 */
package com.pelmevo.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.common.frame.widget.TopNavigationWidgets;
import com.pelmevo.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public abstract class ActivityLeaderboardBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator indicatorContainer;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final TopNavigationWidgets topBar;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager2 viewpagerLeader;
    /**
     * Stores views already located by the concrete subclass. The three leading arguments are
     * handed unchanged to ViewDataBinding, which keeps the component and root and sizes its
     * observed-field tracking from _localFieldCount.
     */
    protected ActivityLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator indicatorContainer, FrameLayout loadingView, TopNavigationWidgets topBar,
        View viewLine, ViewPager2 viewpagerLeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorContainer = indicatorContainer;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.viewLine = viewLine;
        this.viewpagerLeader = viewpagerLeader;
    }

    /**
     * For a view already inflated from the leaderboard layout. The library picks the binding class
     * from the layout id, so a view from another layout cannot produce this type.
     */
    public static ActivityLeaderboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. The returned binding still
        // refers to the layout's own views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLeaderboardBinding)bind(component, view, R.layout.activity_leaderboard);
    }

    @Deprecated
    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLeaderboardBinding)inflateInternal(inflater, R.layout.activity_leaderboard, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and parentless, so no layout parameters come from a container, and the
        // root must be placed by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityLeaderboardBinding)inflateInternal(inflater, R.layout.activity_leaderboard, null, false, component);
    }
}

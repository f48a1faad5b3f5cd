/*
 * Switches the app's launcher entry between two components by enabling one and disabling the other
 * through PackageManager, without killing the app. setLauncherIcon maps an icon type to a target
 * class, switchLauncherIcon picks which pair to flip, and isSwitchNeeded skips the change when the
 * target is already active. One shared instance serves all callers.
 */
package com.pelmevo.zgjkj.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 图标切换工具类,确保单例实现和状态管理
 */
public class LauncherIconSwitcher {

    private static volatile LauncherIconSwitcher instance;
    private final PackageManager packageManager;

    private LauncherIconSwitcher(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * 单例模式，获取 LauncherIconSwitcher 实例
     *
     * @param packageManager PackageManager 实例，用于组件状态管理
     * @return LauncherIconSwitcher 实例
     */
    public static LauncherIconSwitcher getInstance(PackageManager packageManager) {
        // Double-checked locking on a volatile field. The PackageManager from the first call is
        // kept, and later arguments are ignored.
        if (instance == null) {
            synchronized (LauncherIconSwitcher.class) {
                if (instance == null) {
                    instance = new LauncherIconSwitcher(packageManager);
                }
            }
        }
        return instance;
    }

    /**
     * 启用指定组件
     *
     * @param component ComponentName 组件名称
     */
    private void enableComponent(ComponentName component) {
        packageManager.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP // 确保不杀掉应用，只更新状态
        );
    }

    /**
     * 禁用指定组件
     *
     * @param component ComponentName 组件名称
     */
    private void disableComponent(ComponentName component) {
        packageManager.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP // 确保不杀掉应用，只更新状态
        );
    }

    /**
     * 判断组件的启用/禁用状态是否需要切换
     *
     * @param component ComponentName 组件名称
     * @return true 表示需要切换，false 表示状态已正确，无需切换
     */
    private boolean isSwitchNeeded(ComponentName component) {
        // For the default component, both DEFAULT and ENABLED count as already active. For any
        // other component only ENABLED counts. So the default component in DEFAULT state returns
        // false, while the other component in DEFAULT state returns true.
        return (!"com.pelmevo.zgjkj.activitys.AuthorizeActivity".equals(component.getClassName()) ||
                packageManager.getComponentEnabledSetting(component) !=
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) &&
                packageManager.getComponentEnabledSetting(component) !=
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    /**
     * 切换启动图标
     *
     * @param context  Context 上下文
     * @param className 目标图标的类名
     */
    private void switchLauncherIcon(Context context, String className) {
        // 获取目标图标的组件名称
        ComponentName defaultAlias = new ComponentName(context, "com.pelmevo.zgjkj.activitys.AuthorizeActivity");
        ComponentName changeLauncher = new ComponentName(context, "com.pelmevo.zgjkj.changeLauncherIconActivity");

        // 根据类名进行切换
        if ("com.pelmevo.zgjkj.activitys.AuthorizeActivity".equals(className)) {
            // The target is enabled before the other one is disabled. When the target already
            // counts as active, neither component is touched, even if the other one is still
            // enabled.
            if (isSwitchNeeded(defaultAlias)) {
                enableComponent(defaultAlias);
                disableComponent(changeLauncher);
            }
        } else {
            if (isSwitchNeeded(changeLauncher)) {
                enableComponent(changeLauncher);
                disableComponent(defaultAlias);
            }
        }
    }

    /**
     * 设置启动器图标
     *
     * @param context  Context 上下文
     * @param iconType 图标类型："icon2" 表示第二套图标，其他为默认图标
     */
    public void setLauncherIcon(Context context, String iconType) {
        // Only the exact string "icon2" selects the second component. null or any other value,
        // including a different case, selects the default.
        if ("icon2".equals(iconType)) {
            // 第二套图标
            switchLauncherIcon(context, "com.pelmevo.zgjkj.changeLauncherIconActivity");
        } else {
            // 默认图标
            switchLauncherIcon(context, "com.pelmevo.zgjkj.activitys.AuthorizeActivity");
        }
    }
}

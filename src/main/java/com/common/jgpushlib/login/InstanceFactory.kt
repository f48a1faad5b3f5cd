/*
 * Supplies the lazy initializer that builds the shared JVerifyLoginHelper.
 */
package com.common.jgpushlib.login

internal object InstanceFactory : () -> JVerifyLoginHelper {override fun invoke() = JVerifyLoginHelper()}

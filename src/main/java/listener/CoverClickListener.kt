package listener

/**
 * Taps on the player cover of a course or live (back, share, play, try-watch, reserve, sign-up,
 * certify, login ...) and the cover's own state changes (countdown over, cover hidden). Each widget
 * of the cover calls the ones it has; a screen overrides those it handles.
 */
interface CoverClickListener {
    fun onCoverClick() {}
    fun onPlayClick() {}
    fun onBackClick() {}
    fun onCoverBackClick() {}
    fun onServiceClick()
    fun onCollectClick() {}
    fun onShareClick() {}
    fun onCoverShareClick() {}
    fun onTryWatchClick() {}
    fun onTryDesc() {}
    fun onTryFree() {}
    fun onReserveClick() {}
    fun onReserve() {}
    fun onAuthClick() {}
    fun onAuth() {}
    fun onSignUpClick() {}
    fun onSignUp() {}
    fun onWatchClick() {}
    fun onLoginClick() {}
    fun onRetryClick() {}
    fun onCountdownEnd() {}
    fun onCountdownFinished() {}
    fun onHide() {}
}

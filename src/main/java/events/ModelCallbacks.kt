package events

/**
 * Posted by DeveloperActivity after it saved the host settings: the settings screens that show
 * them (AboutActivity) close.
 */
class ModelCallbacks

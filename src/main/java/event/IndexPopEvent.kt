package event

/** The home popups to show next; message is what the popup service passes along. */
class IndexPopEvent(val message: String)

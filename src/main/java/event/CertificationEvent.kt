package event

/** Posted when the user's certification changed; screens showing certified-only content reload. */
class CertificationEvent

package event

/** Posted after a VIP membership was opened. */
class OpenVipResultEvent

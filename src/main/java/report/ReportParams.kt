package report

/**
 * The extra arguments of a ChannelReporter report (where the content was opened from); a report
 * made from a content screen itself passes an empty one.
 */
class ReportParams(var from: String? = null)

package trackingparams

/** Extra parameters of a ChannelReporter report; a column tab's view sends none. */
class ReportArgs

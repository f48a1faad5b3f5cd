package resource

/**
 * The state of the bottom buy/read button (BottomStateButton draws one per type):
 * T_N1 certify to read free, T2 special users free, T3 special users only (not available),
 * T4 member price for a member, T5/T7 members only, T6 free for members, T8 member price and
 * original price, T9 buy or member price, T10 free, T11 buy, T12 flash sale, T13 buy or free for members.
 */
enum class ButtonType {
    T_N1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13
}

package app.picker

/** Why a pending order's expiry time is refused: under 5 minutes or over 30 days from now. */
enum class ExpireLimit {
    MIN, MAX
}

package com.drasabex.app.news.spgtx.util

/**
 * Held by the Sp base screens; they create it lazily and call nothing on it.
 */
class SpJumpDebounce

package com.lanbenix.sportgaminglogomaker.model.guide

/** Which half of the screen a coach-mark target sits in; the labels go in the other half. */
enum class ViewRegion {
    TOP, BOTTOM
}

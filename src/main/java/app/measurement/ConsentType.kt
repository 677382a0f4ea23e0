package app.measurement

/** The consent types, in the order a consent record's text lists them. */
enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

package app.billing.model

/** A plan on sale, under its store product id, with the price as the store formats it. */
class PremiumPlan(@JvmField val productId: String, @JvmField val price: String?)

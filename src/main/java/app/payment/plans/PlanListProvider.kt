package app.payment.plans

import androidx.fragment.app.Fragment
import com.app.instastorytale.R

/** A page of the plan carousel: what the premium plans give. */
class PlanListProvider : Fragment(R.layout.plan_page)

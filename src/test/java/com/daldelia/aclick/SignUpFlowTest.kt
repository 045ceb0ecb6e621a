package com.daldelia.aclick

import com.daldelia.aclick.activities.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    @Before
    fun setUp() = resetStores()

    private fun launch() = Robolectric.buildActivity(SignUpActivity::class.java).setup().get().also { idle() }

    @Test
    fun welcomeScreenLeadsToSignUp() {
        val activity = launch()
        assertEquals(R.id.girisFragment, activity.destination(R.id.fragmentContainerView))
        assertEquals("Kayıt Ol", activity.text(R.id.kayitOlButton))
        activity.click(R.id.kayitOlButton)
        assertEquals(R.id.signUpFragment, activity.destination(R.id.fragmentContainerView))
    }
}

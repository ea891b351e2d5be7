/*
 * Builds the ordered list of Android fragments that make up the step-by-step pages of one water
 * test, and maps timer durations in seconds to string resource ids. getFragmentList picks one
 * private builder per test by an exact match on the method abbreviation. Each builder fills a
 * fresh ArrayList: an OverviewCard first, then animation, text and TimerCard pages in page order,
 * and last a test-specific fragment built from the biotope. Only the TimerCards receive the
 * abbreviation, and their durations are values that getTimeString can translate. No state is
 * shared between calls, so every call returns an independent list.
 */
package com.calbetor.watertesttimer.ui.watertests;

import androidx.fragment.app.Fragment;

import com.calbetor.watertesttimer.R;
import com.calbetor.watertesttimer.database.Biotope;
import com.calbetor.watertesttimer.ui.watertests.fragments.AnimationInstructionsCard;
import com.calbetor.watertesttimer.ui.watertests.fragments.InstructionsCard;
import com.calbetor.watertesttimer.ui.watertests.fragments.OverviewCard;
import com.calbetor.watertesttimer.ui.watertests.fragments.TimerCard;
import com.calbetor.watertesttimer.ui.watertests.fragments.ammonium.AmmoniumStep6;
import com.calbetor.watertesttimer.ui.watertests.fragments.calcium.CalciumStep7;
import com.calbetor.watertesttimer.ui.watertests.fragments.carbonDioxide.CarbonDioxideStep6;
import com.calbetor.watertesttimer.ui.watertests.fragments.carbonate_hardness.CarbonateHardnessStep3;
import com.calbetor.watertesttimer.ui.watertests.fragments.copper.CopperStep5;
import com.calbetor.watertesttimer.ui.watertests.fragments.iron.IronStep4;
import com.calbetor.watertesttimer.ui.watertests.fragments.magnesium.MagnesiumStep6;
import com.calbetor.watertesttimer.ui.watertests.fragments.magnesium_fresh.MagnesiumFreshStep6;
import com.calbetor.watertesttimer.ui.watertests.fragments.nitrat.NitratStep5;
import com.calbetor.watertesttimer.ui.watertests.fragments.nitrite.NitriteStep5;
import com.calbetor.watertesttimer.ui.watertests.fragments.oxygen.OxygenStep10;
import com.calbetor.watertesttimer.ui.watertests.fragments.phFull.PhFullStep4;
import com.calbetor.watertesttimer.ui.watertests.fragments.phHigh.PhHighStep4;
import com.calbetor.watertesttimer.ui.watertests.fragments.phLow.PhLowStep4;
import com.calbetor.watertesttimer.ui.watertests.fragments.phosphate.PhosphatStep5;
import com.calbetor.watertesttimer.ui.watertests.fragments.phosphate_pond.PhosphatPondStep5;
import com.calbetor.watertesttimer.ui.watertests.fragments.potassium.PotassiumStep5;
import com.calbetor.watertesttimer.ui.watertests.fragments.potassium.PotassiumStep7;
import com.calbetor.watertesttimer.ui.watertests.fragments.silicate.SilicateStep8;
import com.calbetor.watertesttimer.ui.watertests.fragments.totalHardness.TotalHardnessStep3;

import java.util.ArrayList;

/**
 * Stateless holder of static factory methods with no fields; each builder starts its list from
 * scratch, so callers may change a returned list without affecting later calls.
 */
public class WaterTestCard {

    /**
     * Returns the page list for one test, chosen by an exact match on the abbreviation. Most
     * builders also get the abbreviation so that it reaches their TimerCards. An abbreviation with
     * no matching case yields an empty list, not an exception. A null abbreviation makes the
     * String switch throw NullPointerException before any case is checked.
     */
    public static ArrayList<Fragment> getFragmentList(String methodAbbrevation, Biotope biotope) {
        // String cases compare with equals, so matching is case-sensitive and includes spaces and
        // punctuation; "pH 6-7,6" uses a comma, and "Mg Fresh" and "PO4 Pond" contain a space, so
        // callers must pass exactly these spellings.
        switch (methodAbbrevation) {
            case "GH":
                // The GH and KH builders take only the biotope because their lists hold no
                // TimerCard, and the abbreviation is used only when building timers.
                return getFragmentListTotalHardness(biotope);
            case "KH":
                return getFragmentListCarbonateHardness(biotope);
            case "Ca":
                return getFragmentListCalcium(methodAbbrevation, biotope);
            case "Mg":
                return getFragmentListMagnesium(methodAbbrevation, biotope);
            case "Mg Fresh":
                return getFragmentListMagnesiumFreshwater(methodAbbrevation, biotope);
            case "CO2":
                return getFragmentListCarbonDioxide(methodAbbrevation, biotope);
            case "O2":
                return getFragmentListOxygen(methodAbbrevation, biotope);
            case "K":
                return getFragmentListPotassium(methodAbbrevation, biotope);
            case "NO3":
                return getFragmentListNitrate(methodAbbrevation, biotope);
            case "NO2":
                return getFragmentListNitrite(methodAbbrevation, biotope);
            case "Fe":
                return getFragmentListIron(methodAbbrevation, biotope);
            case "NH4":
                return getFragmentListAmmonium(methodAbbrevation, biotope);
            case "PO4":
                return getFragmentListPhosphate(methodAbbrevation, biotope);
            case "PO4 Pond":
                return getFragmentListPhosphatePond(methodAbbrevation, biotope);
            case "Cu":
                return getFragmentListCopper(methodAbbrevation, biotope);
            case "pH 3-10":
                return getFragmentListPhFull(methodAbbrevation, biotope);
            case "pH 6-7,6":
                return getFragmentListPhLow(methodAbbrevation, biotope);
            case "pH 7,4-9":
                return getFragmentListPhHigh(methodAbbrevation, biotope);
            case "SiO2":
                return getFragmentListSilicate(methodAbbrevation, biotope);
        }
        // Reached for any abbreviation not listed above. The caller receives an empty, mutable
        // list and therefore no pages, so a new test needs both a case here and its own builder.
        return new ArrayList<>();
    }

    /**
     * Seven pages at indexes 0 to 6: an overview, four animated steps, one 15-minute timer and the
     * AmmoniumStep6 page. Every builder keeps the same rule: the number in each page_N label, each
     * TimerCard step number and the N in a final StepN class equal that fragment's list index.
     * Inserting a page therefore means renumbering every later page label and timer step.
     */
    private static ArrayList<Fragment> getFragmentListAmmonium(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // OverviewCard receives a duration string, a description string for the needed-items image
        // and the image drawable. In every builder, the minutes in the duration resource name
        // equal the total of that list's TimerCard seconds; here that is 900 s, or 15 minutes.
        fragmentList.add(OverviewCard.newInstance(R.string.test_15min, R.string.imageViewDescription_ammonium_you_need_list, R.drawable.ic_needs_amonium));
        // AnimationInstructionsCard takes a raw animation resource, an accessibility description
        // for that animation, the tutorial text and the page label, in that order.
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.amonium_step1, R.string.ammonium_step1_animation_description, R.string.ammonium_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.amonium_step2, R.string.ammonium_step2_animation_description, R.string.ammonium_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.amonium_step3, R.string.ammonium_step3_animation_description, R.string.ammonium_step3_tutorial, R.string.page_3));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.amonium_step4, R.string.ammonium_step4_animation_description, R.string.ammonium_step4_tutorial, R.string.page_4));
        // TimerCard arguments are the abbreviation, the biotope, the step number equal to this
        // card's list index (5), the duration in seconds and the page label. 15 * 60 = 900 is one
        // of the values getTimeString maps to timer_15_min; a duration missing from that switch
        // would map to timer_error.
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 5, 15 * 60, R.string.page_5));

        // The final page is the only non-timer fragment here that gets the biotope. Its class name
        // carries the same index, 6, as its list position.
        fragmentList.add(AmmoniumStep6.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Eight pages. The 60-second timer at index 3 sits between animated steps, not at the end, and
     * a text-only card on page 6 comes before CalciumStep7 at index 7. The single 60 s timer
     * matches the test_1min overview.
     */
    private static ArrayList<Fragment> getFragmentListCalcium(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_1min, R.string.imageViewDescription_calcium_you_need_list, R.drawable.ic_needs_calcium));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.calcium_step1, R.string.calcium_step1_animation_description, R.string.calcium_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.calcium_step2, R.string.calcium_step2_animation_description, R.string.calcium_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 60, R.string.page_3));
        // From here on, the raw and string resource names count tutorial steps, not pages:
        // calcium_step3 is shown on page_4 because the timer takes page 3. When editing, match
        // resources by page label, not by file name.
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.calcium_step3, R.string.calcium_step3_animation_description, R.string.calcium_step3_tutorial, R.string.page_4));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.calcium_step4, R.string.calcium_step4_animation_description, R.string.calcium_step4_tutorial, R.string.page_5));
        // InstructionsCard shows only a tutorial string and a page label, with no animation or
        // image.
        fragmentList.add(InstructionsCard.newInstance(R.string.calcium_step5_tutorial, R.string.page_6));

        fragmentList.add(CalciumStep7.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Four pages with no timer, matching the test_0min overview; CarbonateHardnessStep3 sits at
     * index 3.
     */
    private static ArrayList<Fragment> getFragmentListCarbonateHardness(Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_0min, R.string.imageViewDescription_carbonateHardness_you_need_list, R.drawable.ic_needs_karbonathaerte));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.karbonathaerte_step1, R.string.carbonateHardness_step1_animation_description, R.string.carbonateHardness_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.karbonathaerte_step2, R.string.carbonateHardness_step2_animation_description, R.string.carbonateHardness_step2_tutorial, R.string.page_2));

        fragmentList.add(CarbonateHardnessStep3.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Seven pages. A 60-second timer at index 4 is followed by a text-only step on page 5, then
     * CarbonDioxideStep6 at index 6.
     */
    private static ArrayList<Fragment> getFragmentListCarbonDioxide(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_1min, R.string.imageViewDescription_carbonDioxide_you_need_list, R.drawable.ic_needs_kohlendioxid));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.co2_step1, R.string.carbonDioxide_step1_animation_description, R.string.carbonDioxide_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.co2_step2, R.string.carbonDioxide_step2_animation_description, R.string.carbonDioxide_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.co2_step3, R.string.carbonDioxide_step3_animation_description, R.string.carbonDioxide_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 60, R.string.page_4));
        fragmentList.add(InstructionsCard.newInstance(R.string.carbonDioxide_step4_tutorial, R.string.page_5));

        fragmentList.add(CarbonDioxideStep6.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Six pages ending in a single 900-second timer at index 4 and CopperStep5, which matches the
     * test_15min overview.
     */
    private static ArrayList<Fragment> getFragmentListCopper(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_15min, R.string.imageViewDescription_copper_you_need_list, R.drawable.ic_needs_kupfer));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kupfer_step1, R.string.copper_step1_animation_description, R.string.copper_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kupfer_step2, R.string.copper_step2_animation_description, R.string.copper_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kupfer_step3, R.string.copper_step3_animation_description, R.string.copper_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 15 * 60, R.string.page_4));

        fragmentList.add(CopperStep5.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Five pages. The 600-second timer at index 3 matches test_10min, and IronStep4 closes the
     * list at index 4.
     */
    private static ArrayList<Fragment> getFragmentListIron(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_10min, R.string.imageViewDescription_iron_you_need_list, R.drawable.ic_needs_eisen));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.eisen_step1, R.string.iron_step1_animation_description, R.string.iron_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.eisen_step2, R.string.iron_step2_animation_description, R.string.iron_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 10 * 60, R.string.page_3));

        fragmentList.add(IronStep4.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Seven pages built from the magnesium_with_ca raw animations. The freshwater variant below
     * uses the plain magnesium_stepN files, so the two lists do not share animations. The 60 s
     * timer sits at index 3, before a further animation and a text step.
     */
    private static ArrayList<Fragment> getFragmentListMagnesium(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_1min, R.string.imageViewDescription_magnesium_you_need_list, R.drawable.ic_needs_magnesium));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_with_ca_step1, R.string.magnesium_step1_animation_description, R.string.magnesium_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_with_ca_step2, R.string.magnesium_step2_animation_description, R.string.magnesium_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 60, R.string.page_3));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_with_ca_step3, R.string.magnesium_step3_animation_description, R.string.magnesium_step3_tutorial, R.string.page_4));
        fragmentList.add(InstructionsCard.newInstance(R.string.magnesium_step4_tutorial, R.string.page_5));

        fragmentList.add(MagnesiumStep6.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Seven pages. Four animations come before the single 60-second timer at index 5, which
     * matches the test_1min overview, followed by MagnesiumFreshStep6.
     */
    private static ArrayList<Fragment> getFragmentListMagnesiumFreshwater(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_1min, R.string.imageViewDescription_magnesiumFresh_you_need_list, R.drawable.ic_needs_magnesium_freshwater));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_step1, R.string.magnesiumFresh_step1_animation_description, R.string.magnesiumFresh_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_step2, R.string.magnesiumFresh_step2_animation_description, R.string.magnesiumFresh_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_step3, R.string.magnesiumFresh_step3_animation_description, R.string.magnesiumFresh_step3_tutorial, R.string.page_3));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.magnesium_step4, R.string.magnesiumFresh_step4_animation_description, R.string.magnesiumFresh_step4_tutorial, R.string.page_4));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 5, 60, R.string.page_5));

        fragmentList.add(MagnesiumFreshStep6.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Six pages: overview, three animations, a 600-second timer at index 4 and NitratStep5.
     */
    private static ArrayList<Fragment> getFragmentListNitrate(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_10min, R.string.imageViewDescription_nitrat_you_need_list, R.drawable.ic_needs_nitrat));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.nitrat_step1, R.string.nitrat_step1_animation_description, R.string.nitrat_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.nitrat_step2, R.string.nitrat_step2_animation_description, R.string.nitrat_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.nitrat_step3, R.string.nitrat_step3_animation_description, R.string.nitrat_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 10 * 60, R.string.page_4));

        fragmentList.add(NitratStep5.newInstance(biotope));
        return fragmentList;
    }

    /**
     * The same layout as nitrate, but the timer at index 4 runs 5 * 60 = 300 seconds, which
     * matches the test_5min overview.
     */
    private static ArrayList<Fragment> getFragmentListNitrite(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_5min, R.string.imageViewDescription_nitrite_you_need_list, R.drawable.ic_needs_nitrit));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.nitrit_step1, R.string.nitrite_step1_animation_description, R.string.nitrite_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.nitrit_step2, R.string.nitrite_step2_animation_description, R.string.nitrite_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.nitrit_step3, R.string.nitrite_step3_animation_description, R.string.nitrite_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 5 * 60, R.string.page_4));

        fragmentList.add(NitriteStep5.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Eleven pages, the longest list, with three timers: 30 s at index 5, 30 s at index 8 and 600
     * s at index 9. Their total of 30 + 30 + 600 = 660 seconds is the 11 minutes named by
     * test_11min. OxygenStep10 closes the list at index 10.
     */
    private static ArrayList<Fragment> getFragmentListOxygen(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_11min, R.string.imageViewDescription_oxygen_you_need_list, R.drawable.ic_needs_sauerstoff));
        // The raw files step1a and step1b back the oxygen_step1 and oxygen_step2 texts, so file
        // suffixes do not follow the string numbering here either.
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.sauerstoff_step1a, R.string.oxygen_step1_animation_description, R.string.oxygen_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.sauerstoff_step1b, R.string.oxygen_step2_animation_description, R.string.oxygen_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.sauerstoff_step2, R.string.oxygen_step3_animation_description, R.string.oxygen_step3_tutorial, R.string.page_3));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.sauerstoff_step3, R.string.oxygen_step4_animation_description, R.string.oxygen_step4_tutorial, R.string.page_4));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 5, 30, R.string.page_5));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.sauerstoff_step4, R.string.oxygen_step5_animation_description, R.string.oxygen_step5_tutorial, R.string.page_6));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.sauerstoff_step5, R.string.oxygen_step6_animation_description, R.string.oxygen_step6_tutorial, R.string.page_7));
        // Two timers on consecutive pages, 8 and 9, with no instruction page between them; each
        // keeps its own step number and duration.
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 8, 30, R.string.page_8));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 9, 10 * 60, R.string.page_9));

        fragmentList.add(OxygenStep10.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Five pages with a single 300-second timer at index 3, matching test_5min, followed by
     * PhFullStep4.
     */
    private static ArrayList<Fragment> getFragmentListPhFull(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_5min, R.string.imageViewDescription_phFull_you_need_list, R.drawable.ic_needs_phfull));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.ph_full_step1, R.string.phFull_step1_animation_description, R.string.phFull_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.ph_full_step2, R.string.phFull_step2_animation_description, R.string.phFull_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 5 * 60, R.string.page_3));

        fragmentList.add(PhFullStep4.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Reached from the "pH 7,4-9" case. Five pages with a 180-second timer at index 3, matching
     * test_3min.
     */
    private static ArrayList<Fragment> getFragmentListPhHigh(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_3min, R.string.imageViewDescription_phHigh_you_need_list, R.drawable.ic_needs_phhigh));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.ph_high_step1, R.string.phHigh_step1_animation_description, R.string.phHigh_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.ph_high_step2, R.string.phHigh_step2_animation_description, R.string.phHigh_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 3 * 60, R.string.page_3));

        fragmentList.add(PhHighStep4.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Reached from the "pH 6-7,6" case; the page layout and the 180-second timer are the same as
     * in getFragmentListPhHigh, with only the resources and the final fragment differing.
     */
    private static ArrayList<Fragment> getFragmentListPhLow(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_3min, R.string.imageViewDescription_phLow_you_need_list, R.drawable.ic_needs_phlow));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.ph_low_step1, R.string.phLow_step1_animation_description, R.string.phLow_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.ph_low_step2, R.string.phLow_step2_animation_description, R.string.phLow_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 3 * 60, R.string.page_3));

        fragmentList.add(PhLowStep4.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Six pages with a 600-second timer at index 4. The resource prefixes are not uniform: the
     * image description uses phosphatSens while the step strings use phosphateSens, so use these
     * names exactly as written.
     */
    private static ArrayList<Fragment> getFragmentListPhosphate(String methodAbbrevation, Biotope biotope){
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_10min, R.string.imageViewDescription_phosphatSens_you_need_list, R.drawable.ic_needs_phosphat));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.phosphat_step1, R.string.phosphateSens_step1_animation_description, R.string.phosphateSens_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.phosphat_step2, R.string.phosphateSens_step2_animation_description, R.string.phosphateSens_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.phosphat_step3, R.string.phosphateSens_step3_animation_description, R.string.phosphateSens_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 10 * 60, R.string.page_4));

        fragmentList.add(PhosphatStep5.newInstance(biotope));
        return fragmentList;
    }
    /**
     * Reached from "PO4 Pond"; the layout and the 600-second timer match the phosphate list, but
     * with the phosphat_koi animations and PhosphatPondStep5.
     */
    private static ArrayList<Fragment> getFragmentListPhosphatePond(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_10min, R.string.imageViewDescription_phosphatPond_you_need_list, R.drawable.ic_needs_phosphat_koi));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.phosphat_koi_step1, R.string.phosphatePond_step1_animation_description, R.string.phosphatePond_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.phosphat_koi_step2, R.string.phosphatePond_step2_animation_description, R.string.phosphatePond_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.phosphat_koi_step3, R.string.phosphatePond_step3_animation_description, R.string.phosphatePond_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 10 * 60, R.string.page_4));

        fragmentList.add(PhosphatPondStep5.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Eight pages. The 60 s timer at index 4 is followed by a fragment created without the
     * biotope, then one more animation and PotassiumStep7 at index 7, which gets the biotope.
     */
    private static ArrayList<Fragment> getFragmentListPotassium(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_1min, R.string.imageViewDescription_potassium_you_need_list, R.drawable.ic_needs_kalium));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kalium_step1, R.string.potassium_step1_animation_description, R.string.potassium_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kalium_step2, R.string.potassium_step2_animation_description, R.string.potassium_step2_tutorial, R.string.page_2));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kalium_step3, R.string.potassium_step3_animation_description, R.string.potassium_step3_tutorial, R.string.page_3));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 4, 60, R.string.page_4));
        // PotassiumStep5.newInstance takes no arguments, unlike every other custom step. It sits
        // at index 5, and its class name follows the same index rule.
        fragmentList.add(PotassiumStep5.newInstance());
        // The kalium_step4 animation is paired with the potassium_step6 strings and page_6,
        // because the timer and PotassiumStep5 take pages 4 and 5.
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.kalium_step4, R.string.potassium_step6_animation_description, R.string.potassium_step6_tutorial, R.string.page_6));

        fragmentList.add(PotassiumStep7.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Nine pages that alternate animations with three 180-second timers at indexes 3, 5 and 7.
     * Their total of 3 × 180 = 540 seconds is the 9 minutes named by test_9min. SilicateStep8
     * closes the list.
     */
    private static ArrayList<Fragment> getFragmentListSilicate(String methodAbbrevation, Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_9min, R.string.imageViewDescription_silicate_you_need_list, R.drawable.ic_needs_silikat));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.silikat_step1, R.string.silicate_step1_animation_description, R.string.silicate_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.silikat_step2, R.string.silicate_step2_animation_description, R.string.silicate_step2_tutorial, R.string.page_2));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 3, 3 * 60, R.string.page_3));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.silikat_step3, R.string.silicate_step3_animation_description, R.string.silicate_step3_tutorial, R.string.page_4));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 5, 3 * 60, R.string.page_5));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.silikat_step4, R.string.silicate_step4_animation_description, R.string.silicate_step4_tutorial, R.string.page_6));
        fragmentList.add(TimerCard.newInstance(methodAbbrevation, biotope, 7, 3 * 60, R.string.page_7));

        fragmentList.add(SilicateStep8.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Four pages with no timer, laid out like the carbonate hardness list; TotalHardnessStep3 is
     * at index 3.
     */
    private static ArrayList<Fragment> getFragmentListTotalHardness(Biotope biotope) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(OverviewCard.newInstance(R.string.test_0min, R.string.imageViewDescription_totalHardness_you_need_list, R.drawable.ic_needs_gesamthaerte));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.gesamthaerte_step1, R.string.totalHardness_step1_animation_description, R.string.totalHardness_step1_tutorial, R.string.page_1));
        fragmentList.add(AnimationInstructionsCard.newInstance(R.raw.gesamthaerte_step2, R.string.totalHardness_step2_animation_description, R.string.totalHardness_step2_tutorial, R.string.page_2));

        fragmentList.add(TotalHardnessStep3.newInstance(biotope));
        return fragmentList;
    }

    /**
     * Returns a string resource id, not text, for a timer duration given in seconds. The case
     * labels are the constants 900, 600, 300, 180, 60 and 30, and together they cover every
     * duration the builders above pass to TimerCard. For example, 3 * 60 = 180 gives timer_3_min.
     */
    public static int getTimeString(int timerInSeconds) {
        switch (timerInSeconds) {
            case 15 * 60:
                return R.string.timer_15_min;
            case 10 * 60:
                return R.string.timer_10_min;
            case 5 * 60:
                return R.string.timer_5_min;
            case 3 * 60:
                return R.string.timer_3_min;
            case 60:
                return R.string.timer_1_min;
            case 30:
                return R.string.timer_30_sec;
        }
        // Any other value, including zero, a negative value or an unlisted duration such as 120,
        // gives the timer_error resource rather than throwing.
        return R.string.timer_error;
    }
}

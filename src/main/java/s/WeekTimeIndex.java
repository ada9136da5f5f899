package s;

/** The week index under the name the format helper builds it by. */
public class WeekTimeIndex extends collection.WeekTimeIndex {
}

package unnamed

/**
 * The content type of the region list's items: every region has the same (null) type, see NullRegionMapper.
 */
typealias RegionContentType = NullRegionMapper

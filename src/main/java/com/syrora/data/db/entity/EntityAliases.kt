/*
 * Gives three entity types a second name; each alias is the same type.
 */
package com.syrora.data.db.entity

// Names some callers use for the entities that stand under these names.
typealias EpgProgramEntity = ProgramEntity
typealias CategoryEntity = LogicalCategoryEntity
typealias LiveChannelEntity = ChannelEntity
